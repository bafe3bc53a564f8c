package com.melterio.livesdk.util

/**
 * 当前是否在通话中（通话页面进入时置上，退出时清掉）。
 */
object CallStateUtil {

    @Volatile
    private var inCall = false

    fun isInCall(): Boolean = inCall

    fun setInCall(inCall: Boolean) {
        this.inCall = inCall
    }
}
