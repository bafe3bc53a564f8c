/*
 * Centered popup for a consult card whose bottom button shows desc. Tapping that button runs block
 * and then dismisses, and the close button only dismisses.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.content.Context
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.databinding.LiveRoomDashiConsultCardDialogBinding
import com.talvavan.base.ext.onClick
import com.lxj.xpopup.core.CenterPopupView

class DaShiConsultCardDialog(
    context: Context,
    val block: () -> Unit,
    val desc: String
) :
    CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // contentView is inflated from getImplLayoutId, so binding works only after
        // super.onCreate.
        val binding = LiveRoomDashiConsultCardDialogBinding.bind(contentView)
        binding.bottom.onClick {
            block()
            dismiss()
        }
        binding.bottom.text = desc

        binding.close.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.live_room_dashi_consult_card_dialog
    }
}
