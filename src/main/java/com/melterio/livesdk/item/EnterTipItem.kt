/*
 * Binds an "entered the room" tip built from the sender's nickname, and shows the sender's level
 * icon when there is one. If the current user is the room's anchor, tapping the tip opens the
 * sender's audience info.
 */
package com.melterio.livesdk.item

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.dialog.AudienceInfoDialog
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.im.IMEnterTipModel
import com.melterio.livesdk.util.RoomTipHelper
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

class EnterTipItem(val activity: FragmentActivity) : LayoutItemBinder<IMEnterTipModel>() {
    override fun getLayoutId(): Int =
        R.layout.live_sdk_enter_tip_item

    override fun onBindViewHolder(holder: RViewHolder, item: IMEnterTipModel) {
        // The localized tip with the nickname inserted, with "!" added. RoomTipHelper receives it
        // together with the info fragment, which also ends in "!".
        val tipStr =
            activity.resources.getString(R.string.live_room_user_enter_room_tip, item.imSendUserModel.nickname) + "!"
        item.imSendUserModel.let {
            // This is set visible on every bind, whatever state a reused holder left it in.
            holder.setVisible(R.id.normalLay, true)

            val tip = holder.getView(R.id.tip) as TextView
            RoomTipHelper.setTipText(
                activity,
                tip, tipStr, activity.getString(R.string.live_room_user_enter_room_tip_info) + "!", R.color.white
            )

            // The level icon shows, and is loaded, only when the sender has a levelImage.
            holder.setVisible(R.id.levelIv, it.levelImage != null)
            it.levelImage?.let {
                LiveSdk.sdkInterface.loadImageUrl(holder.getView(R.id.levelIv) as ImageView, it)
            }
            val model = LiveRoomManager.roomInfoModel
            // This is true only when room info exists and marks the user as anchor. A missing
            // roomInfoModel means no click listener is set.
            if (model?.isAnchor == true) {
                tip.setOnSingleClickListener {

                    AudienceInfoDialog.show(activity, item.imSendUserModel.uid)
                }
            }

        }

    }


}
