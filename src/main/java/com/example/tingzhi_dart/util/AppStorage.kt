package com.example.tingzhi_dart.util

import com.tencent.mmkv.MMKV

/**
 * The app info the Flutter side hands over (token, platform, device id, channel...), kept for the
 * home-screen widgets, which run without the Flutter engine.
 */
object AppStorage {

    private fun store(): MMKV = MMKV.mmkvWithID("tingzhi_app_storage", MMKV.MULTI_PROCESS_MODE)

    fun saveStr(key: String, value: String) {
        store().encode(key, value)
    }

    fun saveBoolean(key: String, value: Boolean) {
        store().encode(key, value)
    }

    fun getStr(key: String): String {
        return store().decodeString(key, "") ?: ""
    }

    fun getBoolean(key: String): Boolean {
        return store().decodeBool(key, false)
    }
}
