/*
 * Shows a screen with a top bar and a tab strip that switches a ViewPager among three pages:
 * server, goods and course recommendations. onBindView finds the views first, and then onLazyLoad
 * sets the title and the back action and builds the tabs; both of those steps dereference the
 * views with !!, so they depend on onBindView having run. bindTabs creates one child fragment per
 * tab from its class name, attaches the pager, and links the indicator to it. A lazily filled view
 * cache sits beside this and is emptied when the view is destroyed.
 */
package com.lanvovo.dashi.live.room.ui.fragment.recommend

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.ui.fragment.RoomRecommendServerFragment
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment
import com.talvavan.lingjidashi.base.lib.view.TopBar
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * 直播间内推荐列表
 *
 */
class RoomHomeRecommendFragment : BaseVpLazyFragment() {

    /**
     * Page selected once the tabs are bound; nothing in this class changes it, so the first tab
     * always opens.
     */
    private var tabIndex = 0

    // Views
    private var viewPager: ViewPager? = null
    private var tabLayout: ControllerTab? = null
    private var topBar: TopBar? = null

    /** 关闭页面 */
    private fun finishActivity(v: View) {
        // The host activity is checked before use, so the back action does nothing when no host
        // activity is returned.
        if (getHostActivity() != null) {
            getHostActivity()!!.finish()
        }
    }

    // 已查找过的view缓存
    val viewCache = mutableMapOf<Int, View>()

    // return view from cache if not null,otherwise invoke findViewById(int) and add result to cache//
    fun getCachedView(resId: Int): View? {
        // Checks the cache first and searches the root view only on a miss; only non-null results
        // are stored, so an id absent from the layout is searched again on every call.
        var ret: View? = viewCache[resId]

        if (ret == null) {
            ret = view?.findViewById(resId)

            if (ret != null) {
                viewCache[resId] = ret
            }
        }
        return ret
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the hierarchy being destroyed, so clearing the cache keeps a
        // recreated view from being served old instances.
        clearViewCache()
    }

    private fun bindTabs(tabs: List<TabItemWithDotModel>) {
        // Pages are registered with the child fragment manager, so they belong to this fragment.
        val adapter = BaseFragmentAdapter(childFragmentManager, getHostActivity())

        for (i in tabs.indices) {
            val tab = tabs[i]
            Bundle().putParcelable("ext_data", tab)
            // Each page's name combines the tab layout id with its index, so names are unique per
            // position; every page gets this fragment's own arguments.
            adapter.addFragment(
                    BaseFragmentAdapter.makeFragmentName(tabLayout!!.id, i),
                    tab.getClassName(),
                    arguments, tab.getTitle()
            )
        }
        with(viewPager!!) {
            // The limit equals the page count (3 here), so every page stays alive after it is
            // created instead of being destroyed while swiping.
            offscreenPageLimit = adapter.count
            this.adapter = adapter
        }
        val navigator = TabWithDotNavigator(getHostActivity()).apply {
            bindViewPager(viewPager, tabs)
            isAdjustMode = true
        }
        tabLayout!!.navigator = navigator
        ViewPagerHelper.bind(tabLayout, viewPager)
        // Set after the adapter is attached, so the index refers to an existing page.
        viewPager!!.currentItem = tabIndex
    }

    private fun loadTabs() {
        // List order fixes page order: server is 0, goods is 1 and course is 2.
        val tabFragments = listOf(
                TabItemWithDotModel(getString(R.string.live_room_recommend_server), RoomRecommendServerFragment::class.java.name,
                        "0", DotStyle.SINGLE_DOT),

                TabItemWithDotModel(getString(R.string.live_room_recommend_goods), RoomRecommendGoodsFragment::class.java.name,
                        "0", DotStyle.SINGLE_DOT),

                TabItemWithDotModel(getString(R.string.live_room_recommend_course), RoomRecommendCourseFragment::class.java.name,
                        "0", DotStyle.SINGLE_DOT)
        )
        bindTabs(tabFragments)
    }

    /************************************* Overrides ***************************************/
    override fun getLayoutId(): Int {
        return R.layout.base_top_tab_bar_layout
    }

    override fun onLazyLoad() {
        with(topBar!!) {
            setTitle(getString(R.string.live_room_recommend_list))
            setTitleGravity(Gravity.CENTER)
            getBackView().setOnClickListener { v: View -> finishActivity(v) }
        }

        loadTabs()
    }

    override fun onBindView(view: View) {
        topBar = view.findViewById(R.id.top_bar)
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout?.setBackgroundColor(getColorCompat(R.color.oms_mmc_white))
        topBar?.setBackgroundColor(getColorCompat(R.color.oms_mmc_white))
    }

    // 新建实例
    companion object {
        /**
         * Callable from Java as a static method; the bundle may be null and becomes the arguments
         * that bindTabs hands to each page.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): RoomHomeRecommendFragment? {
            return RoomHomeRecommendFragment().also {
                it.arguments = bundle
            }
        }
    }
}
