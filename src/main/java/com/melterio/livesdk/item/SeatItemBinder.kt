package com.melterio.livesdk.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.ItemViewBinder
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMOutSitModel
import com.melterio.livesdk.view.rv.RViewHolder

/**
 * 麦位上的一格：有人时显示头像（点头像看资料），空位显示空麦位图标（点开排麦列表）。
 */
class SeatItemBinder(
    private val onSeatClick: () -> Unit,
    private val onAvatarClick: (IMOutSitModel) -> Unit
) : ItemViewBinder<IMOutSitModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder =
        RViewHolder(inflater.inflate(R.layout.live_sdk_room_seat_item, parent, false))

    override fun onBindViewHolder(holder: RViewHolder, item: IMOutSitModel) {
        val empty = TextUtils.isEmpty(item.uid)
        val avatar = holder.getView<ImageView>(R.id.ivAvatar)
        holder.setVisible(R.id.ivEmptySeat, empty)
        avatar.visibility = if (empty) View.GONE else View.VISIBLE
        holder.setVisible(R.id.ivMicState, !empty && !item.isMicOpen)
        if (empty) {
            holder.itemView.setOnClickListener { onSeatClick() }
        } else {
            Glide.with(avatar).load(item.avatar).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.live_default_avatar).error(R.drawable.live_default_avatar)
                .into(avatar)
            holder.itemView.setOnClickListener { onAvatarClick(item) }
        }
    }
}
