/*
 * Supplies a blank spacer row for a multitype list, built from home_recomm_top_space_item. Each
 * bind sets the spacer's height to 50 dp plus the status bar height.
 */
package com.lanvovo.dashi.home.recomm.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.model.TopSpaceModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil
import me.drakeet.multitype.ItemViewBinder
/**
 * 顶部空白区域占位
 */
class TopSpaceViewBinder :
    ItemViewBinder<TopSpaceModel, TopSpaceViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.home_recomm_top_space_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TopSpaceModel) {
        // The height is recomputed on every bind and written into the existing layout params. If
        // dp2px yields 150 px and the status bar is 72 px, the spacer becomes 222 px tall.
        holder.spaceView.layoutParams.height =
            DensityUtils.dp2px(holder.getContext(), 50.0f) + StatusBarUtil.getStatusBarHeight(holder.getContext())
    }

    inner class ViewHolder(itemView: View) : RViewHolder(itemView) {
        /**
         * The cast throws ClassCastException if the view with id space is not a TextView.
         */
        val spaceView: TextView = getView(R.id.space) as TextView
    }
}
