package com.lanvovo.dashi.home.consult

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.item.LiveRankingViewBinder
import com.lanvovo.dashi.home.recomm.item.LiveRecommendViewBinder
import com.lanvovo.dashi.home.recomm.model.LiveWrapModel
import com.lanvovo.dashi.service.home.HomeRecommModel
import com.lanvovo.dashi.service.live.RankingModel
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import me.drakeet.multitype.Items

/**
 * The live consult tab of the home feed's consult block: the block's live rooms in two columns,
 * with the ranking card after the first four. The rooms come with the tab, under "ext_data".
 */
class LiveConsultFragment : BaseLingJiFragment() {

    override fun getLayoutId(): Int {
        return R.layout.home_live_consult_fragment
    }

    override fun onBindView(view: View?) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.live_consult_list) ?: return
        val activity = getHostActivity() ?: return
        val wrapModel = arguments?.getSerializable("ext_data") as? LiveWrapModel
        val items = Items()
        wrapModel?.liveInfoModels?.let { items.addAll(it) }
        val rankingModel = wrapModel?.rankingModel
        if (rankingModel != null && !rankingModel.avatars.isNullOrEmpty()) {
            if (items.size > 4) {
                items.add(4, rankingModel)
            } else {
                items.add(rankingModel)
            }
        }
        val adapter = RAdapter(items)
        adapter.register(HomeRecommModel::class.java, LiveRecommendViewBinder(activity))
        adapter.register(RankingModel::class.java, LiveRankingViewBinder())
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = adapter
    }
}
