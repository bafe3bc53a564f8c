/*
 * Builds a bottom popup with three tabbed pages: two service lists from the SDK interface and a
 * goods list. Choosing a service sends it as a card to the current IM group and closes the popup;
 * the goods page only closes it.
 */
package com.melterio.livesdk.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.ImController
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.fragment.RecommendGoodsFragment

class RecommendDialog(val mActivity: FragmentActivity) : BottomPopupView(mActivity) {

    override fun onCreate() {
        super.onCreate()
        // Order must match fs below: indexes 0 and 1 are the service pages, 2 is the goods page.
        val titles = listOf("基础服务", "平台服务", "商品")
        val fs = ArrayList<Fragment>()
        // Needs mIMRoomInfoModel set before a service is picked, or the !! throws.
        val baseF = LiveSdk.sdkInterface.createBaseServiceFragment {
            ImController.sendServerCard(
                mActivity,
                LiveController.sendUserModel,
                it,
                LiveController.mIMRoomInfoModel!!.imGroupId
            )
            dismiss()
        }
        val platF = LiveSdk.sdkInterface.createPlatformServiceFragment {
            ImController.sendServerCard(
                mActivity,
                LiveController.sendUserModel,
                it,
                LiveController.mIMRoomInfoModel!!.imGroupId
            )
            dismiss()
        }
        fs.add(baseF)
        fs.add(platF)
        fs.add(RecommendGoodsFragment { dismiss() })
        findViewById<ViewPager2>(R.id.viewPager).adapter = object : FragmentStateAdapter(mActivity) {
            // page count follows the tab titles
            override fun getItemCount(): Int = titles.size

            // Returns the prebuilt instance for each index rather than creating a new one.
            override fun createFragment(position: Int): Fragment = fs[position]

        }
        findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(0)
        // Runs after the adapter is set, since attach needs it to create the tabs.
        TabLayoutMediator(
            findViewById(R.id.tabLayout),
            findViewById(R.id.viewPager)
        ) { tab, position -> tab.text = titles[position] }.attach()
    }

    /**
     * The layout must supply the viewPager and tabLayout ids looked up in onCreate.
     */
    override fun getImplLayoutId(): Int = R.layout.live_sdk_recommend_dialog
}
