/*
 * A multitype list binder that renders a consult item as a two-tab pager, live and one-to-one,
 * with a tab indicator. Each bind builds a fresh BaseFragmentAdapter on the activity's fragment
 * manager and registers both fragments under names made from the pager id and tab index. The
 * item's live data goes only to the first tab. The pager is then reset to page zero and given the
 * adapter, and a HomeConsultNavigator in a MagicIndicator is tied to the same pager.
 */
package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.lanvovo.dashi.home.HomeConsultNavigator
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.consult.LiveConsultFragment
import com.lanvovo.dashi.home.consult.One2OneConsultFragment
import com.lanvovo.dashi.home.databinding.HomeHomeConsultItemBinding
import com.lanvovo.dashi.home.recomm.model.HomeConsultModel
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel
import net.lucode.hackware.magicindicator.ViewPagerHelper

class HomeConsultViewBinder(
    val activity: FragmentActivity
) : ItemViewBinder<HomeConsultModel, HomeConsultViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(HomeHomeConsultItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: HomeConsultModel) {
        val tabItems = listOf<TabItemModel>(
            TabItemModel(holder.getString(R.string.home_live_consult_tab), LiveConsultFragment::class.java.name),
            TabItemModel(holder.getString(R.string.home_one_to_one_consult_tab), One2OneConsultFragment::class.java.name)
        )

        val adapter = BaseFragmentAdapter(activity.supportFragmentManager, activity)
        val fragmentCount = tabItems.size
        for (i in 0 until fragmentCount) {
            val fragmentName = BaseFragmentAdapter.makeFragmentName(holder.binding.viewPager.id, i)
            val tabItemModel = tabItems[i]
            val bundle = Bundle()
            // Only the live tab at index 0 receives item.liveWrapModel under "ext_data"; the
            // one-to-one tab gets an empty bundle.
            if (i == 0) {
                bundle.putSerializable("ext_data", item.liveWrapModel)
            }
            adapter.addFragment(fragmentName, tabItemModel.className, bundle, tabItemModel.title)
        }
        holder.binding.viewPager.currentItem = 0
        // With the limit equal to the page count (2), both tab pages stay retained instead of
        // being recreated as the user swipes.
        holder.binding.viewPager.offscreenPageLimit = adapter.count
        holder.binding.viewPager.adapter = adapter
        // Clearing first stops listeners from piling up when the same holder is rebound; the
        // listener added here does nothing on selection.
        holder.binding.viewPager.clearOnPageChangeListeners()
        holder.binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
            }
        })

        val navigator = HomeConsultNavigator(activity)
        navigator.initTabs(holder.binding.viewPager, tabItems)
        navigator.setAdjustMode(false)
        holder.binding.magicIndicator.navigator = navigator
        // This links pager scrolling and page changes to the indicator, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(holder.binding.magicIndicator, holder.binding.viewPager)
    }

    /**
     * The holder keeps the view binding so onBindViewHolder can reach viewPager and magicIndicator
     * directly.
     */
    class ViewHolder(val binding: HomeHomeConsultItemBinding) : RViewHolder(binding.root)
}
