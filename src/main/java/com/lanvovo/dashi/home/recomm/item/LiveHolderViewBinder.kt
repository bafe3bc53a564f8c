/*
 * Renders a block of live items as a nested two-column staggered grid, with an optional ranking
 * card placed among them. Each bind copies the model's live list into a fresh item list and
 * inserts the ranking model when it has avatars. It then builds a new adapter that maps live
 * models and ranking models to their own binders and attaches it. An empty live list hides the
 * whole row instead.
 */
package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanvovo.dashi.home.databinding.HomeLiveHolderItemBinding
import com.lanvovo.dashi.home.recomm.model.LiveWrapModel
import com.lanvovo.dashi.service.home.HomeRecommModel
import com.lanvovo.dashi.service.live.RankingModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class LiveHolderViewBinder(val activity: FragmentActivity) :
    ItemViewBinder<LiveWrapModel, LiveHolderViewBinder.ViewHolder>() {
    private var liveVisible = true
    private var liveModels: List<HomeRecommModel> = ArrayList()
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HomeLiveHolderItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LiveWrapModel) {
        if (ListUtils.isEmpty(item.liveInfoModels)) {
            // The row stays in the outer list but takes no space when there are no live items.
            holder.itemView.visibility = View.GONE
        } else {
            holder.itemView.visibility = View.VISIBLE
            val liveInfoModels = item.liveInfoModels
            val items = Items()
            // The header is hidden on every bind, so it never shows in this block.
            holder.binding.header.visibility = View.GONE
            items.addAll(liveInfoModels!!)
            val rankingModel = item.rankingModel
            // The ranking card goes after the first four live items, or last in a shorter list
            if (!ListUtils.isEmpty(rankingModel?.avatars)) {
                // With 6 live items the ranking card lands at index 4, the fifth slot. With
                // exactly 4 items it is appended, which is also index 4. With 3 items it goes to
                // index 3.
                if (items.size > 4) {
                    items.add(4,item.rankingModel)
                } else {
                    items.add(item.rankingModel)
                }
            }
            // A new adapter and item list are built on each bind, so the nested grid always shows
            // only the current model's items.
            val adapter: MultiTypeAdapter = RAdapter(items)
            adapter.register(HomeRecommModel::class.java, LiveRecommendViewBinder(activity))
            adapter.register(RankingModel::class.java, LiveRankingViewBinder())
            // The grid has two columns stacked vertically, and items of different heights may
            // stagger.
            holder.binding.recyclerView.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            holder.binding.recyclerView.adapter = adapter

        }
    }


    /**
     * Holds the generated binding so onBindViewHolder can reach the header and nested grid
     * directly.
     */
    class ViewHolder(val binding: HomeLiveHolderItemBinding) : RViewHolder(binding.root)
}
