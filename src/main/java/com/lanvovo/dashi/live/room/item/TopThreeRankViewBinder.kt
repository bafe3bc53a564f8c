/*
 * Binds one entry of a top-three PK rank strip, made of a rank badge and the user's avatar. The
 * rank shown is item.index when the binder is built with isWatchSideTeacher, and otherwise the
 * 1-based layout position. getRankDrawable turns that same number into the badge background, so
 * the badge's text and color always agree.
 */
package com.lanvovo.dashi.live.room.item

import me.drakeet.multitype.ItemViewBinder
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.PKRankModel
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView

/**
 * 排名 adapter
 */
class TopThreeRankViewBinder(
    private val isWatchSideTeacher: Boolean = false
) :
    ItemViewBinder<PKRankModel.TeacherRankInfoModel, RViewHolder>() {
    
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RViewHolder {
        return RViewHolder(
            inflater.inflate(
                R.layout.live_top_three_pk_rank_item,
                parent,
                false
            )
        )
    }
    
    override fun onBindViewHolder(
        holder: RViewHolder,
        item: PKRankModel.TeacherRankInfoModel
    ) {
        val ivAvatar = holder.getView<LImageView>(R.id.iv_avatar)
        val tvRank = holder.getView<BLTextView>(R.id.tv_rank)
        val user = item.user
        // With no user the avatar is hidden and the rank is cleared, so a reused holder shows
        // nothing from its previous entry.
        if (user != null) {
            ivAvatar.visibility = View.VISIBLE
            ivAvatar.let { loadImage(user.avatar, it) }
            // For example, with isWatchSideTeacher false, the holder at position 0 shows 1 and
            // gets the #FDD195 badge. With it true, the model's index is used as is, whatever the
            // row's position.
            tvRank.text = "${if (isWatchSideTeacher) item.index else holder.layoutPosition + 1}"
            tvRank.background = getRankDrawable(
                holder.context,
                if (isWatchSideTeacher) item.index else holder.layoutPosition + 1
            )
        } else {
            ivAvatar.visibility = View.INVISIBLE
            tvRank.text = ""
            tvRank.background = null
        }
    }

    /**
     * Ranks 1 and 2 get their own fill colors, and every other value, including 0 or 3, falls back
     * to #CB8566. Each call builds a new drawable whose 6dp corner radius is converted to pixels
     * for this context.
     */
    private fun getRankDrawable(context: Context, position: Int): Drawable {
        val rankColor: Int
        when (position) {
            2 -> rankColor = Color.parseColor("#9DB1CC")
            1 -> rankColor = Color.parseColor("#FDD195")
            else -> rankColor = Color.parseColor("#CB8566")
        }

        return DrawableCreator.Builder()
            .setCornersRadius(DensityUtils.dp2px(context, 6f).toFloat())
            .setSolidColor(rankColor)
            .build()
    }
}
