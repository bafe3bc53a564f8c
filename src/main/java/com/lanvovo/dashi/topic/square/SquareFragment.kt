/*
 * Shows a top background image from app config and a two-page ViewPager with a tab indicator.
 * onBindView sets the binding first, loads the background, then fills a BaseFragmentAdapter. The
 * first page is RecommFragment and the second is the recommend fragment named by the FM service
 * from Router. A SquareConsultNavigator on magicIndicator follows the pager. A login-success
 * broadcast reloads the background.
 */
package com.lanvovo.dashi.topic.square

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lanvovo.dashi.service.fm.FMService
import com.lanvovo.dashi.recommend.recomm.RecommFragment
import com.lanvovo.dashi.topic.R
import com.lanvovo.dashi.topic.SquareConsultNavigator
import com.lanvovo.dashi.topic.databinding.TopicSquareFragmentBinding
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.core.AppConfig
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel
import net.lucode.hackware.magicindicator.ViewPagerHelper

@SuppressLint("NonConstantResourceId")
class SquareFragment : BaseLingJiFragment() {
    /**
     * Set in onBindView; loadBackground reads it, so it must run only after onBindView has
     * assigned this.
     */
    private lateinit var binding: TopicSquareFragmentBinding


    override fun initListener() {
        // The registry gets the lifecycle owner; each login-success broadcast reloads the
        // background so the value then stored under background_image_top2 is shown.
        BroadcastRegistry(getLifecycleOwner()).register(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                loadBackground()
            }

        }, "action_login_success")
    }

    /**
     * 背景图初始化
     */
    private fun loadBackground() {
        val backgroundImage = AppConfig.getInstance().getString("background_image_top2", "")
        // A missing or empty config value leaves whatever background is already shown.
        if (!TextUtils.isEmpty(backgroundImage)) {
            backgroundImage.loadImage(binding.activityBg)
        }
    }

    override fun onBindView(view: View) {
        binding = TopicSquareFragmentBinding.bind(view)
        StatusBarUtil.fitTopBar(getHostActivity(), binding.topBar)
        loadBackground()
        // The cast throws if the route yields null or a non-FMService object.
        val fmService = Router.navigate("/fms/main") as FMService
        val list: MutableList<TabItemModel> = ArrayList()
        // List order sets page order: index 0 is RecommFragment, index 1 the FM recommend
        // fragment.
        list.add(TabItemModel("", RecommFragment::class.java.name))
        list.add(TabItemModel("", fmService.recommendFragment))
        val adapter = BaseFragmentAdapter(
            childFragmentManager, getHostActivity()
        )
        for (index in list.indices) {
            // The name is built from the indicator's view id and the page index, giving each
            // position its own name.
            val makeFragmentName: String = BaseFragmentAdapter.makeFragmentName(
                binding.magicIndicator.id, index.toLong()
            )
            val item: TabItemModel = list[index]
            val bundle = Bundle()
            adapter.addFragment(
                makeFragmentName, item.fragmentClassName, bundle, item.title
            )
        }
        binding.viewPager.currentItem = 0
        // With two pages the limit is 2, so neither page is destroyed when the other is shown.
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        val navigator = SquareConsultNavigator(getHostActivity())
        navigator.bindViewPager(binding.viewPager, list)
        navigator.setAdjustMode(false)
        binding.magicIndicator.navigator = navigator
        val controllerTab = binding.magicIndicator
        // Links the indicator to the pager's scroll and selection events so the tabs track swipes.
        ViewPagerHelper.bind(controllerTab, binding.viewPager)
    }

    override fun getLayoutId(): Int {
        return R.layout.topic_square_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
