/*
 * Applies a loaded bitmap as a TextView background, wrapped in a BitmapDrawable using the
 * activity's resources; failures leave the background unchanged.
 */
package com.lanvovo.dashi.home.recomm.item

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import mmc.image.BitmapLoadCallback

class BackgroundImageCallback(private val textView: TextView, private val activity: FragmentActivity) : BitmapLoadCallback {
    /**
     * Tag snapshot taken once; a later retag makes onBitmapLoaded discard the bitmap.
     */
    private val key: Any? = textView.tag

    override fun onBitmapLoaded(bitmap: Bitmap) {
        if (textView.tag != key) return
        textView.background = BitmapDrawable(activity.resources, bitmap)
    }

    override fun onLoadFailed() {
    }
}
