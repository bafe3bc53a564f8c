/*
 * Shows a consultation screen with one tab and one pager page per category taken from the fragment
 * arguments. onBindView wires the top bar's back button, reads the category list from
 * CATEGORY_INFO_KEY and records a show event. initData then builds the tabs from that list. Each
 * page is a ConsultListFragment that receives its category id under TAG_ID_KEY. initTabs relies on
 * categories already being set; if it is still null, no tabs or pages are built.
 */
package com.lanvovo.dashi.home.recomm.list

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lanvovo.dashi.home.HomeTracker
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.model.CategoryTitleTagModel
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter
import com.talvavan.lingjidashi.base.lib.view.TopBar
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator
import kotlinx.android.synthetic.main.home_recomm_consult_fragment.*

class ConsultFragment : BaseLingJiFragment() {
    private var topBar: TopBar? = null
    // This stays null when the argument is missing or is not a CategoryTitleTagModel, and initTabs
    // then returns early.
    private var categories: List<CategoryTitleTagModel.Category>? = null
    // Holds the name of the last selected category. It stays empty until the user changes page,
    // because the first page is selected before the listener is attached.
    private var categoryName = ""

    private fun initTabs() {
        if (categories == null) {
            return
        }
        val items = ArrayList<TabItemWithDotModel>()
        val adapter = BaseFragmentAdapter(childFragmentManager, getHostActivity())
        for (i in categories!!.indices) {
            val category = categories!![i]
            // Every page is registered under the same class name and differs only by the TAG_ID in
            // its own args.
            val tag = ConsultListFragment::class.java.name
            val args = Bundle()
            args.putString(TAG_ID_KEY, categories!![i].id)
            items.add(TabItemWithDotModel(category.name, tag, "0", DotStyle.SINGLE_DOT))
            // Combining the tab layout id with index i gives each page a distinct name per
            // position.
            adapter.addFragment(
                BaseFragmentAdapter.makeFragmentName(tab_layout.id, i),
                tag,
                args,
                category.name
            )
        }
        view_pager.adapter = adapter
        val navigator = TabWithDotNavigator(getHostActivity())
        // The casts throw if the layout's pager and tab views are not the controller types.
        navigator.bindViewPager(view_pager as ControllerViewPager, items)
        tab_layout.setNavigator(navigator)
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(
            tab_layout as ControllerTab,
            view_pager as ControllerViewPager
        )
        (view_pager as ControllerViewPager).currentItem = 0
        (view_pager as ControllerViewPager).addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The position indexes categories directly, because pages were added in the same
                // order as the list.
                categoryName = categories!![position].name
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.home_recomm_consult_fragment
    }

    override fun initData() {
        initTabs()
    }

    override fun onBindView(view: View?) {
        topBar = view?.findViewById(R.id.top_bar)
        if (topBar != null) {
            val tvBack = topBar?.getBackButton()
            tvBack?.setOnClickListener {
                // The host activity can be null, for example when the fragment is detached; the
                // back click then does nothing.
                if (getHostActivity() != null) {
                    getHostActivity()!!.finish()
                }
            }
        }
        val categoryArg = arguments?.getSerializable(CATEGORY_INFO_KEY)
        // An argument of any other type becomes null instead of throwing.
        val categoryInfoModel = if (categoryArg !is CategoryTitleTagModel) null else categoryArg
        categories = categoryInfoModel?.categories
        topBar?.setTitle(R.string.home_recomm__consult)
        // A show event is tracked every time onBindView runs.
        HomeTracker.trackConsultShow()
    }

    companion object {
        /**
         * 标签ID的键
         */
        const val TAG_ID_KEY = "TAG_ID"

        /**
         * 分类信息键
         */
        const val CATEGORY_INFO_KEY = "CATEGORY_INFO"

        /**
         * 创建实例
         *
         * @param bundle bundle
         * @return 实例
         */
        fun newInstance(bundle: Bundle?): ConsultFragment {
            // A null bundle leaves no category info, so the screen shows no tabs.
            val fragment = ConsultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
