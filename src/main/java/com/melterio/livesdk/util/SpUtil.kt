package com.melterio.livesdk.util

import com.tencent.mmkv.MMKV

/**
 * 直播 SDK 的本地开关（存在 MMKV 里）。
 */
object SpUtil {

    // MMKV 未初始化（或本地库加载不了）时读到默认值，写入被忽略。
    private val kv: MMKV? get() = runCatching { MMKV.mmkvWithID("live_sdk") }.getOrNull()

    fun getBoolean(key: String, default: Boolean = false): Boolean = kv?.decodeBool(key, default) ?: default

    fun putBoolean(key: String, value: Boolean) {
        kv?.encode(key, value)
    }
}
