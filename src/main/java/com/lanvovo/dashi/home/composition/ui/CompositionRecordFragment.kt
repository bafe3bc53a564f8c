/*
 * Shows composition records as two tabs in a ViewPager, and each page is a
 * CompositionRecordItemFragment told apart by its "ext_data" argument. fillData builds the two tab
 * models and reads a badge count from the fragment arguments. setupTabs then adds one page per
 * model and attaches a CompositionRecordNavigator to controller_tab. refreshRecord later clears
 * the second tab's badge through the stored model and the navigator.
 */
package com.lanvovo.dashi.home.composition.ui

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.navigator.CompositionRecordNavigator
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel
import kotlinx.android.synthetic.main.home_fragment_composition_record.*
import net.lucode.hackware.magicindicator.ViewPagerHelper

class CompositionRecordFragment : BaseLingJiFragment() {

    /**
     * Lazy, so childFragmentManager and the host context are first read in setupTabs, after the
     * fragment has a view.
     */
    private val fragmentAdapter: BaseFragmentAdapter by lazy {
        BaseFragmentAdapter(childFragmentManager, getHostContext())
    }

    private lateinit var navigator: CompositionRecordNavigator
    private lateinit var messageTab: TabItemWithDotModel

    private fun setupTabs(list: List<TabItemWithDotModel>) {
        val count = list.size
        for (i in 0 until count) {
            // The tag combines the tab view's id with the position, which gives each page its own
            // tag.
            val tag = BaseFragmentAdapter.makeFragmentName(controller_tab.id, i)
            val model = list[i]
            val bundle = Bundle()
            bundle.putString("ext_data", model.extraData)
            fragmentAdapter.addFragment(tag, model.className, bundle, model.title)
        }
        // The limit equals the page count (two here), so neither page is destroyed when the user
        // switches tabs.
        view_pager.offscreenPageLimit = fragmentAdapter.count
        with(view_pager) {
            adapter = fragmentAdapter
        }
        navigator = CompositionRecordNavigator(getHostContext())
        navigator.setupWithPager(view_pager, list)
        navigator.adjustMode = false
        controller_tab.navigator = navigator
        // Binding makes the indicator follow the pager's scrolling and page selection.
        ViewPagerHelper.bind(controller_tab, view_pager)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_composition_record
    }

    override fun onBindView(view: View?) {
    }

    override fun fillData() {

        // If the arguments or the key are missing, the count is 0 and the "with me" tab gets empty
        // badge text; a count of 3 shows "3".
        val alloyPlateRecordNum: Int = arguments?.getInt("alloyPlateRecordNum", 0) ?: 0

        // "self" and "other" become the ext_data string that the page receives in its bundle.
        val myTab = TabItemWithDotModel(getString(R.string.home_my_compound),
            CompositionRecordItemFragment::class.java.name, "self",
            "", null)
        val withMeTab = TabItemWithDotModel(getString(R.string.home_compound_with_me),
            CompositionRecordItemFragment::class.java.name, "other",
            if (alloyPlateRecordNum > 0) alloyPlateRecordNum.toString() else "",
            DotStyle.WITH_CONTENT_DOT)
        // Kept so refreshRecord can clear this tab's badge. Calling refreshRecord before fillData
        // throws, because messageTab and navigator are lateinit.
        messageTab = withMeTab
        setupTabs(listOf(myTab, withMeTab))
        view_pager.run {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(index: Int) {
                    // There are only two pages, so indices other than 0 and 1 send no event.
                    when(index) {
                        0 -> EventTracker.onEvent("synastry_tab_my", "合盘tab_我的合盘")
                        1 -> EventTracker.onEvent("synastry_tab_withme", "合盘tab_与我合盘")
                    }
                }
            })


            setEnableScrollable(false)
        }

    }

    fun refreshRecord() {
        // An empty string is the same badge value that fillData uses when there are no records,
        // and notifyDataSetChanged makes the navigator redraw it.
        messageTab.dotNum = ""
        navigator.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
