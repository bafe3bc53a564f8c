/*
 * Binds a reward-coin chat message to a row: after the base binding, it loads the item's icon URL
 * into the bag image and shows the description after a fixed prefix.
 */
package com.melterio.livesdk.item

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMUserRewardCoinModel
import com.melterio.livesdk.view.rv.RViewHolder

class RewardCoinItem(context: FragmentActivity) : BaseItem<IMUserRewardCoinModel>(context) {
    override fun getLayoutId(): Int {
        return R.layout.live_sdk_room_reward_item
    }

    override fun onBindViewHolder(holder: RViewHolder, item: IMUserRewardCoinModel) {
        super.onBindViewHolder(holder, item)
        // Icon loading goes through the SDK's host interface.
        LiveSdk.sdkInterface.loadImageUrl(holder.getView<ImageView>(R.id.ivBag), item.icon)
        holder.setText(R.id.tvContent, "赠送了 ${item.description}")
    }
}
