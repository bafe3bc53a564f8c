/*
 * Binds an IM reward-invitation card. When the card has no title, it falls back to a single line
 * of text. Tapping the row opens the reward gift dialog, or shows a toast instead when the current
 * user is the anchor.
 */
package com.melterio.livesdk.item

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.dialog.RewardGiftDialog
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.im.IMRewardCardModel
import com.melterio.livesdk.view.rv.RViewHolder

/**
 * 邀请打赏的 Item
 */
class InviteRewardItem(context: FragmentActivity) : BaseItem<IMRewardCardModel>(context) {
    override fun getLayoutId(): Int {
        return R.layout.live_sdk_invite_reward_item
    }

    override fun onBindViewHolder(holder: RViewHolder, item: IMRewardCardModel) {
        super.onBindViewHolder(holder, item)
        val tvRewardTitle = holder.getView(R.id.tvRewardTitle) as TextView
        val tvRewardDesc = holder.getView(R.id.tvRewardDesc) as TextView

        // When the title is empty or null, msg moves into the title view and the description is
        // hidden. The else branch must set the description back to VISIBLE because a recycled
        // holder may still be GONE from an earlier bind.
        if (TextUtils.isEmpty(item.title)) {
            tvRewardTitle.text = item.msg
            tvRewardDesc.visibility = View.GONE
        } else {
            tvRewardTitle.text = item.title
            tvRewardDesc.text = item.msg
            tvRewardDesc.visibility = View.VISIBLE
        }
        holder.itemView.setOnSingleClickListener {
            // A null room info counts as not being the anchor, so the dialog opens.
            if (LiveController.mIMRoomInfoModel?.isAnchor == true) {
                LiveSdk.sdkInterface.showToast(activity.getString(R.string.live_sdk_no_reward))
            } else {
                RewardGiftDialog.show(activity)
            }
        }
    }
}
