package com.talvavan.base.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at this address into the view. A placeholder above 0 is shown while loading
 * and when loading fails; 0 or -1 means none.
 */
fun String?.loadImage(imageView: ImageView?, placeholder: Int = 0) {
    if (imageView == null || isDestroyed(imageView.context)) {
        return
    }
    var request = Glide.with(imageView).load(this)
    if (placeholder > 0) {
        request = request.placeholder(placeholder).error(placeholder)
    }
    request.into(imageView)
}

@JvmName("loadImageUrl")
fun loadImage(url: String?, imageView: ImageView?, placeholder: Int = 0) {
    url.loadImage(imageView, placeholder)
}

private fun isDestroyed(context: Context?): Boolean {
    var c = context
    while (c is ContextWrapper) {
        if (c is Activity) {
            return c.isFinishing || c.isDestroyed
        }
        c = c.baseContext
    }
    return false
}
