package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.msghandle.MessageHandler
import com.lanvovo.dashi.service.live.RankingModel
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils

/**
 * The ranking card among the live rooms: its title and the top users' avatars in a row. A tap
 * runs the card's action.
 */
class LiveRankingViewBinder : ItemViewBinder<RankingModel, LiveRankingViewBinder.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RViewHolder(itemView) {
        val title: TextView = getView(R.id.tv_ranking_title) as TextView
        val avatars: LinearLayout = getView(R.id.ll_ranking_avatars) as LinearLayout
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.home_live_ranking_item, parent, false))
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            // 榜单卡片占满整行
            layoutParams.isFullSpan = true
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RankingModel) {
        if (!item.title.isNullOrEmpty()) {
            holder.title.text = item.title
        }
        holder.avatars.removeAllViews()
        val context = holder.itemView.context
        val size = DensityUtils.dp2px(context, 32f)
        val margin = DensityUtils.dp2px(context, 6f)
        item.avatars?.forEach { avatar ->
            val imageView = ImageView(context)
            val params = LinearLayout.LayoutParams(size, size)
            params.marginEnd = margin
            imageView.layoutParams = params
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            loadImage(avatar, imageView)
            holder.avatars.addView(imageView)
        }
        holder.itemView.setOnClickListener {
            val action = item.action
            if (!action.isNullOrEmpty()) {
                MessageHandler.dispatchMessage(it.context, action, item.actionContent?.toString() ?: "")
            }
        }
    }
}
