package com.melterio.livesdk.interfaces

/**
 * 通话出错时的回调。
 */
fun interface ErrorCallback {
    fun onError(message: String)
}
