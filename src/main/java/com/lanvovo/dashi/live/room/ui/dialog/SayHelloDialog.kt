/*
 * Dialog that inflates the say-hello layout and gives back the screen size it is handed as its own
 * size.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.content.Context
import com.lanvovo.dashi.live.R
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

class SayHelloDialog(context: Context) : BaseDialog(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.live_room_dialog_say_hello
    }

    /**
     * @param screenWidth 宽度
     * @param screenHeight 高度
     * @return 原样返回的宽高数组
     */
    override fun getSize(screenWidth: Int, screenHeight: Int): IntArray {
        // Both values come back unchanged, so an input of 1080 and 2340 returns [1080, 2340].
        return intArrayOf(screenWidth, screenHeight)
    }
}
