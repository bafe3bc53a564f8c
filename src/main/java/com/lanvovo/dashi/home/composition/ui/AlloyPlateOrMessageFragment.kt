package com.lanvovo.dashi.home.composition.ui

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.navigator.AlloyPlateOrMessageNavigator
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel
import kotlinx.android.synthetic.main.home_fragment_alloy_plate_or_message.*
import net.lucode.hackware.magicindicator.ViewPagerHelper

class AlloyPlateOrMessageFragment : BaseLingJiFragment() {
    private lateinit var navigator: AlloyPlateOrMessageNavigator
    private lateinit var messageTab: TabItemWithDotModel
    private var messageCount: Int = 0
    private var currentIndex: Int = 0
    private val mFragmentAdapter by lazy {
        BaseFragmentAdapter(childFragmentManager, getHostActivity())
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): AlloyPlateOrMessageFragment {
            return AlloyPlateOrMessageFragment().apply { arguments = bundle }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_alloy_plate_or_message
    }

    override fun fillData() {
        val models = listOf(
            TabItemWithDotModel(
                getString(R.string.home_compound_record),
                CompositionRecordFragment::class.java.name,
                arguments
            ),
            TabItemWithDotModel(
                getString(R.string.home_message),
                MessageFragment::class.java.name,
                if (messageCount > 0) messageCount.toString() else "",
                DotStyle.WITH_CONTENT_DOT
            ).apply {
                // Kept so updateMessageCount can change this tab's dot text later.
                messageTab = this
            }
        )

        setupTabs(models)

        view_pager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Positions follow the order of models in fillData: 0 is the record tab, 1 is the
                // message tab.
                when(position) {
                    0 -> EventTracker.onEvent("synastry_tab_click", "合盘tab_点击")
                    1 -> EventTracker.onEvent("message_tab_click", "留言tab_点击")
                }
            }

        })

        view_pager.setEnableScrollable(false)
    }

    private fun setupTabs(list: List<TabItemWithDotModel>) {
        for (i in list.indices) {
            val tabId: String = BaseFragmentAdapter.makeFragmentName(controller_tab.id, i)
            val model = list[i]
            // Every tab gets its own copy of the arguments Bundle, with its ext_data written into
            // it. If there are no arguments, each fragment is added with a null
            // bundle.
            val bundle = arguments?.let { Bundle(it) }
            bundle?.putString("ext_data", model.getExtData())
            mFragmentAdapter.addFragment(
                tabId,
                model.getFragmentName(),
                bundle,
                model.getTitle()
            )
        }

        // Keeps every page alive rather than letting the pager drop off-screen ones.
        view_pager.offscreenPageLimit = mFragmentAdapter.count
        view_pager.adapter = mFragmentAdapter

        navigator = AlloyPlateOrMessageNavigator(getHostActivity())

        navigator.bindViewPager(view_pager, list)

        navigator.isAdjustMode = false
        navigator.isSkimOver = true

        controller_tab.run {
            this.navigator = this@AlloyPlateOrMessageFragment.navigator
            ViewPagerHelper.bind(this, view_pager)
        }

        view_pager.setCurrentItem(currentIndex)
    }

    override fun onBindView(view: View?) {
        EventTracker.onEvent("synastry_record_message_uv"
            , "合盘_合盘/留言页面uv")

        // fillData reads currentIndex and messageCount, so they must be set before the tabs are
        // built. getInt gives 0 for a missing key, which means the first tab and no count.
        arguments?.let {
            currentIndex = it.getInt("key_current_index")
            messageCount = it.getInt("alloyPlateMessageNum")
        }

        StatusBarUtil.fitStatusBarView(getHostActivity(), status_bar)

        StatusBarUtil.applyStatusBar(getHostActivity())
        StatusBarUtil.applyStatusBarMode(getHostActivity())

        iv_back.onClick {
            getHostActivity()?.finish()
        }
    }

    /**
     * Needs fillData to have run first, because messageTab and navigator are lateinit. The count is
     * shown as given, even zero, whereas fillData turns zero into an empty string.
     */
    fun updateMessageCount(count: Int) {
        messageTab.setDotText(count.toString())
        navigator.notifyDataSetChanged()
    }
}
