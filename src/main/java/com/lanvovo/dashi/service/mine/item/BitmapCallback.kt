/*
 * Sets a loaded bitmap as the background of the holder's backgroundView; a null bitmap or a failed
 * load leaves the current background as it is.
 */
package com.lanvovo.dashi.service.mine.item

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import mmc.image.LoadImageCallback

class BitmapCallback(private val holder: NewWelfareViewBinder.ViewHolder) :
    LoadImageCallback {
    override fun onLoaded(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        holder.backgroundView.background = BitmapDrawable(holder.itemView.resources, bitmap)
    }

    override fun onLoadFailed() {

    }
}
