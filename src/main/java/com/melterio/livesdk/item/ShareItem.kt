/*
 * Binds a share prompt in the room message list. It fills in default counts, builds the tip text
 * with the popularity count, and passes that text with the hot value and a colour to
 * RoomTipHelper.highlight. The button then opens the host's share dialog for the current room.
 */
package com.melterio.livesdk.item

import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.model.im.IMShareModel
import com.melterio.livesdk.util.RoomTipHelper
import com.melterio.livesdk.view.rv.RViewHolder

class ShareItem(context: FragmentActivity) : BaseItem<IMShareModel>(context) {
    override fun getLayoutId(): Int {
        return R.layout.live_sdk_share_item
    }

    override fun onBindViewHolder(holder: RViewHolder, item: IMShareModel) {
        super.onBindViewHolder(holder, item)
        val tipButton = holder.getView<BLTextView>(R.id.tvShare)
        // Missing counts fall back to "50" and are written into the model itself, so a rebind sees
        // the same value.
        if (TextUtils.isEmpty(item.popularCount)) {
            item.popularCount = "50"
        }
        if (TextUtils.isEmpty(item.hot)) {
            item.hot = "50"
        }
        val tips =
            holder.getString(R.string.live_room_share_add_popularity, item.popularCount)
        RoomTipHelper.highlight(
            activity,
            holder.getView<TextView>(R.id.tvShareTitle),
            tips,
            item.hot,
            R.color.live_color_ffa719
        )
        tipButton.text = item.button

        // Room info is read at click time; if LiveRoomManager holds none, the click does nothing.
        tipButton.setOnClickListener {
            val roomInfo = LiveRoomManager.roomInfoModel
            if (roomInfo != null) {
                LiveSdk.sdkInterface.showShareDialog(activity, roomInfo)
            }
        }
    }
}
