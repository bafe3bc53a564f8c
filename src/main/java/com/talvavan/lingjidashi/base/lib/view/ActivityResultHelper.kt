package com.talvavan.lingjidashi.base.lib.view

import android.content.Intent

/**
 * 页面结果的分发: 按请求码登记回调, 页面收到结果时交给对应回调(一次)
 */
class ActivityResultHelper {

    companion object {
        private val callbacks = HashMap<Int, (Int, Intent?) -> Unit>()

        /**
         * 有登记的请求码时回调并返回 true
         */
        fun handleResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            val callback = callbacks.remove(requestCode) ?: return false
            callback(resultCode, data)
            return true
        }
    }
}
