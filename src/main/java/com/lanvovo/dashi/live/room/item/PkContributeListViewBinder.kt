/*
 * Binds one row of a PK contribution ranking list for the multitype adapter by inflating the row
 * layout and filling it from a PKRankModel.TeacherRankInfoModel. The rank badge comes from the
 * row's layout position, not from the model, so the list must already be in rank order. User
 * fields are read through the nullable user. An entry without a user still binds, with blank texts
 * and the female sex icon.
 */
package com.lanvovo.dashi.live.room.item

import me.drakeet.multitype.ItemViewBinder
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.PKRankModel
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder
import com.talvavan.lingjidashi.base.lib.view.LImageView

/**
 * PK 贡献排名 adapter
 */
class PkContributeListViewBinder :
    ItemViewBinder<PKRankModel.TeacherRankInfoModel, RViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RViewHolder {
        return RViewHolder(
            inflater.inflate(
                R.layout.live_pk_contribute_list_item,
                parent,
                false
            )
        )
    }

    /**
     * Every view is assigned on each bind because holders are reused across positions. For the
     * label, both its text and its background are set on every path below, so nothing from an
     * earlier row is left behind.
     */
    override fun onBindViewHolder(holder: RViewHolder, item: PKRankModel.TeacherRankInfoModel) {
        val tvPrizeLabel = holder.getView<TextView>(R.id.tv_prize_label)
        val ivAvatar = holder.getView<LImageView>(R.id.iv_avatar)
        val tvNickName = holder.getView<TextView>(R.id.tv_nickname)
        val ivUserLevel = holder.getView<ImageView>(R.id.iv_level)
        val ivUserSex = holder.getView<ImageView>(R.id.iv_sex)
        val tvContributeValue = holder.getView<TextView>(R.id.tv_contribute_value)

        // Positions 0 to 2 get a prize drawable and an empty text. From position 3 on,
        // the label has no background and shows the 1-based rank, so position 3 shows 4.
        tvPrizeLabel.text = ""
        when (holder.layoutPosition) {
            0 -> tvPrizeLabel.background =
                holder.getDrawable(R.drawable.live_first_prize_label)

            1 -> tvPrizeLabel.background =
                holder.getDrawable(R.drawable.live_second_prize_label)

            2 -> tvPrizeLabel.background =
                holder.getDrawable(R.drawable.live_third_prize_label)

            else -> {
                tvPrizeLabel.background = null
                tvPrizeLabel.text = "${holder.layoutPosition + 1}"
            }
        }
        ivAvatar.let {
            loadImage(
                item.user?.avatar, it
            )
        }
        tvNickName.text = item.user?.nickname
        ivUserLevel.let {
            loadImage(
                item.user?.levelImage, it
            )
        }
        // Only sex == 1 picks the male icon. Any other value, or a missing user, shows the female
        // icon.
        ivUserSex.setImageResource(
            if (item.user?.sex == 1) R.drawable.live_room_user_sex_male
            else R.drawable.live_room_user_sex_female
        )
        val unitName = holder.getString(
            R.string.live_room_reward_ranking_integral,
            NumberUtils.formatNumber(item.value)
        )
        // Characters from index 4 to the end of the formatted string are drawn in #FF720B, while
        // the first four keep the TextView's own color. The span's end follows the string's
        // length, so longer formatted numbers stay fully colored.
        val spannable = SpannableBuilder(unitName).apply {
            applySpan(
                ForegroundColorSpan(Color.parseColor("#FF720B")),
                4,
                unitName.length
            )
        }
        tvContributeValue.text = spannable
    }
}
