/*
 * Shows a broadcast marquee banner on top of the activity's decor view, just below an anchor view.
 * The banner view is added to the decor view once at construction, kept GONE and transparent, then
 * faded in by show() and out by hide(), while dismiss() detaches it. anchorTo sets the banner's
 * vertical offset from the anchor's screen position. While the banner is showing, a global layout
 * listener on the anchor re-anchors it whenever the anchor's height changes. setBroadcast fills
 * the marquee with highlighted text and hides the banner once the scroll completes.
 */
package com.lanvovo.dashi.live.room.ui.dialog.annual

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.widget.MarqueeTextView
import com.lanvovo.dashi.livestream.model.IMChannalBroadcastModel
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder

class AnnualHorseLampDialog(val mActivity: FragmentActivity, val block: () -> Unit) {
    /**
     * Starts fully transparent so that show() fades it from 0 to 1.
     */
    private val contentView = mActivity.layoutInflater.inflate(onInflaterViewId(), null).apply {
        alpha=0f
    }
    private var showing = false
    private var anchorView: View? = null
    private var viewHeight = 0
    /**
     * Registered only through addLayoutListener, which skips a null anchorView, so an anchor is
     * set whenever this fires.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updatePosition(anchorView!!)
    }

    init {
        initViews()
    }

    private fun updatePosition(view: View) {


        // Re-anchors only while showing and when the height differs from the one stored by
        // anchorTo, e.g. an anchor growing from 100 to 140 px moves the banner down 40 px.
        if (showing
                && viewHeight != view.height) {
            anchorTo(view)
        }
    }
    fun onInflaterViewId() = R.layout.live_room_annual_horse_lamp_dialog
    /**
     * 从window中移除
     */
    private fun  removeFromWindow() {
        (mActivity.window.decorView as FrameLayout).removeView(contentView)
    }

    /**
     * 移除布局监听。
     */
    private fun removeLayoutListener() {
        anchorView?.viewTreeObserver?.let {
            it.removeOnGlobalLayoutListener(layoutListener)

        }
    }

    /**
     * 将布局添加到window中。
     */
    private fun addToWindow() {
        (mActivity.window.decorView as FrameLayout).addView(contentView)
        // Attached hidden; show() makes it VISIBLE when the fade starts.
        contentView.visibility = View.GONE
    }

    /**
     * 给锚点设置布局监听。
     */
    private fun addLayoutListener() {
        anchorView?.let {
            it.viewTreeObserver?.let {
                it.addOnGlobalLayoutListener(layoutListener)
            }
        }
    }
    fun show() {
        // Uses the current anchorView, so anchorTo must be called first or no re-anchoring
        // happens.
        addLayoutListener()
        showing = true
        contentView.animate()
                .alpha(1f)
                .setDuration(500)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        contentView.visibility = View.VISIBLE
                    }
                })
                .start()

    }

    fun dismiss() {
        removeLayoutListener()
        showing = false
        // Once removed, the view is not re-added by show(); only construction attaches it.
        removeFromWindow()
    }

    private lateinit var vContent: MarqueeTextView
    fun initViews() {
        addToWindow()
        vContent= contentView.findViewById(R.id.tvHorse)
        vContent.setOnClickListener {
            block()
        }
    }

    /**
     * 隐藏
     */
    fun hide() {
        contentView.animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        contentView.visibility = View.GONE
                    }
                })
                .start()
        // The listener is dropped and the text cleared at once, while the 500 ms fade is still
        // running.
        vContent.setOnMarqueeCompleteListener(null)
        vContent.text=""
        showing = false
        removeLayoutListener()
    }

    fun setBroadcast(imChannelBroadcastModel: IMChannalBroadcastModel) {
        vContent.setOnMarqueeCompleteListener(null);
        val des = imChannelBroadcastModel.msg
        val highlight = imChannelBroadcastModel.highlight
        vContent.text= imChannelBroadcastModel.msg
        val spanBuilder = SpannableBuilder()
        // Deferred with post so that vContent.width holds its laid-out value when compared.
        vContent.post {
            val measureText = vContent.paint.measureText(des)
            var offset = 0
            // E.g. text measuring 800 px in a 600 px view gets the space prefix, and offset shifts
            // the highlight indexes past it.
            if (measureText > vContent.width) { //文字超出宽度时在前面补上空格
                spanBuilder.append(vContent.space)
                offset = vContent.space?.length ?: 0
            }
            spanBuilder.append(des)
            for (hightSpan in highlight) {
                // indexOf marks only the first occurrence of each highlight string.
                var i = des.indexOf(hightSpan)
                i+=offset
                val color: Int = mActivity.getResources().getColor(R.color.base_orange)
                spanBuilder.setSpan(ForegroundColorSpan(color),i, i + hightSpan.length)
            }
            vContent.text= spanBuilder
        }

        // Set after the new text so that finishing this scroll hides the banner.
        vContent.setOnMarqueeCompleteListener(object : MarqueeTextView.OnMarqueeCompleteListener {
            override fun onMarqueeComplete() {
                hide()
            }
        })

    }
    fun anchorTo(view: View): AnnualHorseLampDialog {
        anchorView = view
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        viewHeight = view.height
        // Anchor top plus its height, e.g. 200 + 80 = 280, places the banner directly under the
        // anchor.
        contentView.translationY=(location[1]+view.height).toFloat()
        return this
    }


}
