package com.melterio.livesdk.view.user

import android.view.View

/**
 * <pre>
 * 空白点击事件
 * </pre>
 */
object EmptyClickAction : (View) -> Unit {
    /**
     * This is a singleton, so one stateless instance serves every view needing a no-op click.
     */
    override fun invoke(it: View) {
        // 啥也不干
    }
}
