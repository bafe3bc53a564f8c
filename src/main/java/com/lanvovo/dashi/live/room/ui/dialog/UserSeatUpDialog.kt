/*
 * Shows a centered popup whose message is filled with the given model's nickname and whose avatar
 * image is loaded from the model. The cancel and confirm buttons only dismiss the popup. In
 * onCreate a coroutine counts from 10 down to 1, rewriting the cancel button label each second,
 * and dismisses the popup once the count completes.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.lifecycleScope
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.IMSendUserModel
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main.live_apply_user_seat_up_dialog.view.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class UserSeatUpDialog(context: Context, private val host: IMSendUserModel) :
        CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.live_apply_user_seat_up_dialog
    }

    override fun getMaxWidth(): Int {
        // Width is capped at 90% of the window, e.g. a 1080 px window gives 972 px.
        return (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        // 初始化内容
        content.text = context.getString(R.string.live_apply_user_pay_to_seat_up, host.nickname)
        cancel.onClick {
            dismiss()
        }
        confirm.onClick {
            dismiss()
        }
        host.avatar.loadImage(avatar)
        val spannableBuilder = SpannableBuilder()
        lifecycleScope.launch {
            // 设置倒计时
            (10 downTo 1).asFlow()
                    .onEach {
                        // The delay runs before each value reaches collect, so "10s" first appears
                        // after one second and "1s" after ten, followed at once by dismissal.
                        delay(1000)
                    }
                    .onCompletion {
                        //超时  拒绝
                        dismiss()
                    }
                    .collect { timeStamp ->
                        spannableBuilder.clear()
                        // The shared builder is cleared first so each tick replaces the label
                        // rather than appending to it.
                        spannableBuilder.append(context.getString(R.string.base_refuse))
                        spannableBuilder.append(
                                "${timeStamp}s", ForegroundColorSpan(0xFF999999.toInt())
                        )
                        cancel.text = spannableBuilder
                    }
        }
    }
}
