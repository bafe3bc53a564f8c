/*
 * Binds one row of the seat queue: its rank, nickname, avatar, level image and a state label. The
 * binder receives sitUserList when it is constructed. A row shows as on the seat only if that list
 * holds an entry with the same uid.
 */
package com.melterio.livesdk.item

import android.graphics.Color
import android.widget.ImageView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMOutSitModel
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

class SeatListItem(private val sitUserList: List<IMOutSitModel>) : LayoutItemBinder<IMOutSitModel>() {
    override fun getLayoutId(): Int {
        return R.layout.live_sdk_seat_list_item
    }

    override fun onBindViewHolder(holder: RViewHolder, item: IMOutSitModel) {
        // The rank is 1-based, so layoutPosition 0 shows as 1.
        holder.setText(R.id.numTv, (holder.layoutPosition + 1).toString())
        holder.setText(R.id.nameTv, item.nickname)
        LiveSdk.sdkInterface.loadImage(holder.getView(R.id.avatarIv) as ImageView, item.avatar, R.drawable.live_default_avatar)

        // 已在麦上的用户显示连麦中，其余显示排麦中
        var isInSit = false
        // This scans every seated user on each bind, and a duplicate uid in the list gives the
        // same result.
        sitUserList.forEach {
            if (it.uid == item.uid) isInSit = true
        }
        if (isInSit) {
            holder.setText(R.id.stateTv, "连麦中")
            holder.setTextColor(R.id.stateTv, Color.parseColor("#FFC016"))
        } else {
            holder.setText(R.id.stateTv, "排麦中")
            holder.setTextColor(R.id.stateTv, Color.parseColor("#666666"))
        }

        LiveSdk.sdkInterface.loadCircleImageUrl(holder.getView(R.id.levelIv) as ImageView, item.levelImage)

    }
}
