package com.melterio.livesdk.item

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMUserRewardCoinModel
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

/**
 * 打赏面板里的一个礼物：图标、名称、金币数；选中的礼物高亮。点一下把它交给 onSelect。
 */
class RewardGiftItem(private val onSelect: (IMUserRewardCoinModel) -> Unit) :
    LayoutItemBinder<IMUserRewardCoinModel>() {

    override fun getLayoutId(): Int = R.layout.live_sdk_reward_gift_item

    override fun onBindViewHolder(holder: RViewHolder, item: IMUserRewardCoinModel) {
        val icon = holder.getView<ImageView>(R.id.ivGiftIcon)
        Glide.with(icon).load(item.icon).into(icon)
        holder.setText(R.id.tvGiftName, item.name)
        holder.setText(R.id.tvGiftCoin, item.coin)
        holder.itemView.isSelected = item.select
        holder.itemView.alpha = if (item.select) 1f else 0.6f
        holder.itemView.setOnClickListener { onSelect(item) }
    }
}
