/*
 * Binds one entry of the reward ranking list. The rank comes from the row's layout position, not
 * from the model: the first three rows show medal images and later rows show the number. Avatar,
 * frame, sex and level views are then filled, with the secret flag hiding the identifying extras.
 * A click hands the item to the onClick callback supplied by the owner.
 */
package com.melterio.livesdk.item

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMRewardListModel
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

class RewardRankingItem(
    val onClick: (IMRewardListModel.RewardRankingModel) -> Unit
) : LayoutItemBinder<IMRewardListModel.RewardRankingModel>() {

    override fun getLayoutId(): Int {
        return R.layout.live_sdk_reward_ranking_list_item
    }

    /**
     * Indexed by layout positions 0 to 2, so the order must match first, second and third place.
     */
    var rankIcons = intArrayOf(
        R.drawable.live_room_ranking_list_no1,
        R.drawable.live_room_ranking_list_no2,
        R.drawable.live_room_ranking_list_no3
    )


    override fun onBindViewHolder(holder: RViewHolder, item: IMRewardListModel.RewardRankingModel) {
        val ivRanking = holder.getView<ImageView>(R.id.ivRanking)
        val tvRankingText = holder.getView<TextView>(R.id.tvRankingText)
        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        val ivAvatarWear = holder.getView<ImageView>(R.id.ivAvatarWear)
        val ivSex = holder.getView<ImageView>(R.id.ivSex)
        val ivLevel = holder.getView<ImageView>(R.id.ivLevel)

        // The bound of 3 keeps the index inside rankIcons; position 4, for example, shows the text
        // 5.
        if (holder.layoutPosition < 3) {
            ivRanking.visibility = View.VISIBLE
            tvRankingText.visibility = View.GONE
            ivRanking.setImageResource(rankIcons[holder.layoutPosition])
        } else {
            ivRanking.visibility = View.GONE
            tvRankingText.visibility = View.VISIBLE
            tvRankingText.text = (holder.layoutPosition + 1).toString()
        }

        LiveSdk.sdkInterface.loadAvatar(ivAvatar, item.avatar, R.drawable.live_default_avatar)
        if (TextUtils.isEmpty(item.frameImage)) {
            ivAvatarWear.visibility = View.GONE
        } else {
            ivAvatarWear.visibility = View.VISIBLE
            LiveSdk.sdkInterface.loadImageUrl(ivAvatarWear, item.frameImage)
        }
        val tvName = holder.getView<TextView>(R.id.tvName)
        tvName.text = item.nickname

        // 1 is male, 0 is female, anything else hides the icon
        when (item.sex) {
            1 -> {
                ivSex.visibility = View.VISIBLE
                ivSex.setImageResource(R.drawable.live_room_user_sex_male)
            }
            0 -> {
                ivSex.visibility = View.VISIBLE
                ivSex.setImageResource(R.drawable.live_room_user_sex_female)
            }
            else -> {
                ivSex.visibility = View.GONE
            }
        }
        // Secret entries hide the frame, sex and level even when that data exists, overriding the
        // steps above; the avatar and name still show.
        if (item.isSecret) {
            ivAvatarWear.visibility = View.GONE
            ivSex.visibility = View.GONE
            ivLevel.visibility = View.GONE
        } else {
            // Frame and level visibility are set on both branches, so a recycled row never keeps a
            // previous item's state.
            ivAvatarWear.visibility = if (TextUtils.isEmpty(item.frameImage)) View.GONE else View.VISIBLE
            ivLevel.visibility = View.VISIBLE
            LiveSdk.sdkInterface.loadImageUrl(ivLevel, item.levelImage)
        }
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            onClick(item)
        }
    }
}
