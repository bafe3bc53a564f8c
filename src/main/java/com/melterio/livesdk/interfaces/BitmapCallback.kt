/*
 * Callback pair that reports either a loaded Bitmap or a failed load.
 */
package com.melterio.livesdk.interfaces

import android.graphics.Bitmap

interface BitmapCallback {
    fun onBitmapLoaded(bitmap: Bitmap)
    fun onLoadFailed()
}
