/*
 * Renders DaShiEmptyLiveModel items in a multitype list as a placeholder cell that reads no data
 * from the model. It inflates home_dashi_empty_live_item, and on each bind it makes the cell fill
 * a whole staggered grid row and sets a grey background.
 */
package com.lanvovo.dashi.home.dashi.home.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.dashi.home.model.DaShiEmptyLiveModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class DaShiEmptyLiveBinder : ItemViewBinder<DaShiEmptyLiveModel, RViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.home_dashi_empty_live_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: DaShiEmptyLiveModel) {
        // New params are built on every bind and replace the params from inflation, with
        // MATCH_PARENT in both directions.
        val params = StaggeredGridLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // With isFullSpan set, a StaggeredGridLayoutManager gives this cell all columns instead of
        // one.
        params.isFullSpan = true
        holder.itemView.layoutParams = params
        (holder.getView(R.id.empty_view) as RelativeLayout).setBackgroundColor(
            holder.getColor(
                R.color.base_color_b9b9b9
            )
        )
    }
}
