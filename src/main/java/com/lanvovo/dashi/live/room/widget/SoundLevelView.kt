/*
 * Draws a horizontal meter from two bitmaps: the empty image is drawn in full, and the fill image
 * is drawn over it, clipped to a width in proportion to the level. The image resources come from
 * styled attributes, with built-in drawables as defaults, and are decoded once at construction.
 * setLevel stores a new value and requests a redraw. flip turns the view by 180 degrees so the
 * meter fills from the other side.
 */
package com.lanvovo.dashi.live.room.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lanvovo.dashi.live.R
import java.util.LinkedHashMap

class SoundLevelView @JvmOverloads constructor(contxt: Context, attributeSet: AttributeSet) :
    View(contxt, attributeSet) {
    private val emptyBitmap: Bitmap
    private val fillBitmap: Bitmap
    private var paint: Paint?
    private var level = 0.0f
    private var rotated = false
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    /**
     * With EXACTLY the given size is kept. Otherwise the bitmap width plus horizontal padding is
     * used, capped by an AT_MOST limit. Example: bitmap 120 with padding 8 and 8 gives 136, and an
     * AT_MOST of 100 gives 100.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var size = MeasureSpec.getSize(measureSpec)
        if (mode != MeasureSpec.EXACTLY) {
            size = paddingLeft + paddingRight + emptyBitmap.width
            if (mode == MeasureSpec.AT_MOST) {
                size = size.coerceAtMost(MeasureSpec.getSize(measureSpec))
            }
        }
        return size
    }

    private fun measureHeight(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var size = MeasureSpec.getSize(measureSpec)
        if (mode != MeasureSpec.EXACTLY) {
            size = paddingTop + paddingBottom + emptyBitmap.height
            if (mode == MeasureSpec.AT_MOST) {
                size = size.coerceAtMost(MeasureSpec.getSize(measureSpec))
            }
        }
        return size
    }

    fun flip() {
        // Only the first call rotates the view; later calls do nothing.
        if (rotated) return
        rotated = true
        this.rotation = 180f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (level > 1f) level = 1f
        val left = paddingLeft
        // Centres the bitmap vertically; top and bottom padding do not shift it.
        val top = height / 2 - emptyBitmap.height / 2
        val bottom = top + emptyBitmap.height
        canvas.drawBitmap(emptyBitmap, left.toFloat(), top.toFloat(), paint)
        canvas.save()
        // Clips the fill at its right edge. Example: left padding 8, bitmap width 120 and level
        // 0.5 give a right edge of 68, so the fill shows from 8 to 68.
        canvas.clipRect(0, top, left + (level * emptyBitmap.width).toInt(), bottom)
        canvas.drawBitmap(fillBitmap, left.toFloat(), top.toFloat(), paint)
        canvas.restore()
    }

    fun setLevel(level: Float) {
        // A negative value is ignored and the previous level stays.
        if (level < 0f) return
        this.level = level
        invalidate()
    }

    init {
        val array = contxt.obtainStyledAttributes(attributeSet, R.styleable.SoundLevel)
        // The default drawables apply when the attribute is absent from the layout.
        val empty = array.getResourceId(R.styleable.SoundLevel_sound_empty, R.drawable.live_room_sound_level_empty)
        val fill = array.getResourceId(R.styleable.SoundLevel_sound_fill, R.drawable.live_room_sound_level_fill)
        array.recycle()
        emptyBitmap = BitmapFactory.decodeResource(resources, empty)
        fillBitmap = BitmapFactory.decodeResource(resources, fill)
        paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    }

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (null == view) {
            view = findViewById(id)
            if (null != view) viewCache[id] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
