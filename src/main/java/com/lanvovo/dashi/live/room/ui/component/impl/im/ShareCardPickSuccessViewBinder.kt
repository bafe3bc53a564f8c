/*
 * Draws a share-card pick success message as a broadcast-style chat row: white text with the
 * highlighted part in orange, a notice icon chosen by app and mic state, and a row look that
 * depends on whether the mic is on. Mic state is read from the global room manager at bind time,
 * so rows bound earlier keep their look until they are bound again.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.LiveRoomManager
import com.lanvovo.dashi.livestream.model.IMShareCardPickSuccessCardModel
import com.talvavan.base.ext.setHighlightText
import com.talvavan.lingjidashi.base.lib.core.AppConfig
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import me.drakeet.multitype.ItemViewBinder

class ShareCardPickSuccessViewBinder : ItemViewBinder<IMShareCardPickSuccessCardModel, ShareCardPickSuccessViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.live_room_im_item_system_broadcase, viewGroup, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: IMShareCardPickSuccessCardModel) {
        holder.userContentView.setTextColor(Color.WHITE)
        // The model supplies both the full message and the part to be drawn in base_orange.
        setHighlightText(item.getMsg(), holder.userContentView, item.getHighlight(), R.color.base_orange)

        // The Dashi check comes first, so in that app the Dashi icon is shown even with the mic
        // on.
        val resId = when {
            AppConfig.getInstance().isDashi -> R.drawable.live_dashi_room_info_anouce_icon
            LiveRoomManager.getInstance().isMicOn -> R.drawable.live_room_info_anouce_video_icon
            else -> R.drawable.live_room_info_anouce_icon
        }
        holder.noticeView.setImageResource(resId)

        // With the mic on, the row gets a 5dp top margin, and the rounded background moves from
        // the text to the whole row. The icon also gets 10dp of left padding. With it off, a
        // reused row gets the layout's look back.
        if (LiveRoomManager.getInstance().isMicOn) {
            // Assumes the row sits in a RecyclerView; other layout params make this cast throw.
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            params.topMargin = DensityUtils.dp2px(holder.getContext(), 5f)
            holder.userContentView.background = null
            holder.itemView.setBackgroundResource(R.drawable.live_room_common_cornes_8_bg)
            holder.noticeView.setPadding(DensityUtils.dp2px(holder.getContext(), 10f), 0, 0, 0)
        } else {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 0
            holder.userContentView.background = holder.contentBackground
            holder.itemView.background = null
            holder.noticeView.setPadding(0, 0, 0, 0)
        }
    }

    class ViewHolder(itemView: View) : BaseViewBinder.ViewHolder(itemView) {
        val userContentView: TextView = getView(R.id.user_content) as TextView
        val noticeView: ImageView = getView(R.id.notice) as ImageView
        /**
         * Taken once when the holder is built, before any bind clears it, so the mic-off branch
         * can restore the layout's own background.
         */
        val contentBackground: Drawable? = userContentView.background
    }
}
