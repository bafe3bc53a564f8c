/*
 * Binds String items in a multitype list to rows inflated from the PK contribution list item
 * layout, each held by a plain RViewHolder with no looked-up views.
 */
package com.lanvovo.dashi.live.room.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.live.R
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import me.drakeet.multitype.ItemViewBinder

/**
 * PK 贡献榜列表项 ViewBinder
 */
class PKContributionListViewBinder : ItemViewBinder<String, PKContributionListViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = inflater.inflate(R.layout.live_pk_contribution_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: String
    ) {
    }

    class ViewHolder(view: View) : RViewHolder(view)
}
