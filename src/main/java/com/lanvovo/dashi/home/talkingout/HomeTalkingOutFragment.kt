/*
 * Builds the talk-out screen from one request for the "praise" tab, whose response lists all tabs.
 * Each returned TalkingOutModel becomes a HomeTalkOutItemFragment page in a ViewPager. Its Bundle
 * carries the model under "ext_data" and its tab under "key_tab_id", so the child can show
 * teachers before its own request returns. setupPager then puts a TalkOutNavigator into the
 * MagicIndicator and binds it to the pager, so the tab bar and the pages stay in step. Selecting a
 * page sends a tracking event chosen by its position.
 */
package com.lanvovo.dashi.home.talkingout

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.core.HomeCore
import com.lanvovo.dashi.home.databinding.HomeFragmentTalkingOutBinding
import com.lanvovo.dashi.home.dialog.TalkingOutRecommendTimer
import com.lanvovo.dashi.home.recomm.tab.TalkOutNavigator
import com.lanvovo.dashi.home.talkingout.model.TalkingOutModel
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * <p>
 * 倾诉
 * </p>
 */

class HomeTalkingOutFragment : BaseLingJiFragment() {

    private val binding: HomeFragmentTalkingOutBinding by viewBinding(HomeFragmentTalkingOutBinding::bind)

    /**
     * Filled in response order, and the index in this list is both the page index and the
     * indicator position.
     */
    private val talkingOutModels = mutableListOf<TalkingOutModel>()

    companion object {
        // 倾诉tab的id
        const val TAB_ID_ARG = "TAB_ID"
    }

    /**
     * 按 [position] 选择对应的倾诉埋点。
     */
    private fun trackTellTab(position: Int) {
        // Events go by page position, not by tab id; only positions 0 to 3 send an event, so a
        // fifth tab or later sends none.
        when (position) {
            0 -> EventTracker.onEvent("homepage_tell_evaluation", "\u9996\u9875_\u503e\u8bc9_\u6700\u53d7\u597d\u8bc4")
            1 -> EventTracker.onEvent("homepage_tell_popular", "\u9996\u9875_\u503e\u8bc9_\u6700\u591a\u4e0b\u5355")
            2 -> EventTracker.onEvent("homepage_tell_repurchase", "\u9996\u9875_\u503e\u8bc9_\u56de\u5934\u5ba2\u591a")
            3 -> EventTracker.onEvent("homepage_tell_senior", "\u9996\u9875_\u503e\u8bc9_\u884c\u4e1a\u8d44\u6df1")
        }
    }

    /**
     * Built on first access; the cast needs the host activity to be a BaseLingJiActivity, or it
     * throws ClassCastException.
     */
    private val recommendTimer: TalkingOutRecommendTimer by lazy {
        TalkingOutRecommendTimer(requireActivity() as BaseLingJiActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_talking_out
    }

    override fun onLazyInitView() {
        super.onLazyInitView()
    }

    override fun trackUvExposure() {
        super.trackUvExposure()
        // Sent each time the base class reports a UV exposure for this page.
        EventTracker.onEvent("homepage_tell_uv", "\u9996\u9875_\u503e\u8bc9_uv")
    }

    override fun onBindView(view: View) {}

    override fun loadData() {
        // One request for "praise" is enough, since the reply carries every tab that setupPager
        // turns into pages.
        loadTalkingOut("praise")
    }

    private fun loadTalkingOut(tab: String) {
        HomeCore.vocTalk(requireContext(),
            HomeTalkingOutFragment::class.java.name, tab)
            .ioToMain()
            .`as`(RxLifecycleUtil.from(getLifecycleOwner()))
            .subscribe({ httpModel ->
                onTalkingOutLoaded(this, httpModel)
            }, RxUtil.defaultConsumer())
    }

    private fun onTalkingOutLoaded(fragment: HomeTalkingOutFragment, httpModel: HttpModel<List<TalkingOutModel>>) {
        // A failed reply is ignored, and talkingOutModels and the pager stay unchanged.
        if (HttpUtils.isSuccess(httpModel)) {
            fragment.talkingOutModels.addAll(httpModel.data)
            fragment.setupPager()
        }
    }

    private fun setupPager() {
        // With no models, no adapter is set and the indicator gets no navigator.
        if (ListUtils.isEmpty(talkingOutModels)) {
            return
        }
        val adapter = BaseFragmentAdapter(childFragmentManager, getHostActivity())
        for (index in 0 until talkingOutModels.size) {
            val className = HomeTalkOutItemFragment::class.java.name
            val talkingOutData = talkingOutModels[index]
            val bundle = Bundle()
            bundle.putSerializable("ext_data", talkingOutData)
            bundle.putString("key_tab_id", talkingOutData.tab)
            // The page name is made from the indicator's view id and the index, and the title is
            // the model's name. For example, three models give pages 0, 1 and 2 with three titles
            // in the bar.
            adapter.addFragment(BaseFragmentAdapter.makeFragmentName(binding.magicIndicator.id, index), className, bundle, talkingOutData.name)
        }
        binding.viewPager.adapter = adapter
        // Only onPageSelected does anything, so tracking fires once per settled page change and
        // not on each scroll frame.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                trackTellTab(position)
            }
        })
        val navigator = TalkOutNavigator(context)
        navigator.setData(binding.viewPager, talkingOutModels)
        navigator.setAdjustMode(false) //是否铺满整个parent或者自适应宽度
        binding.magicIndicator.navigator = navigator
        // This passes the pager's scroll and selection callbacks to the indicator, so the bar's
        // highlight follows swipes; the navigator must already be set before this call.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

}
