package com.lanvovo.dashi.home.recomm.tab

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.talkingout.model.TalkingOutModel
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabIndicatorHome
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabTitleViewHome
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 倾诉的分类标题栏：每个分类（TalkingOutModel 的 name）一个标题，点击标题翻到对应的页
 */
class TalkOutNavigator(context: Context?) : CommonNavigator(context) {

    private val tabs = mutableListOf<TalkingOutModel>()

    fun setData(viewPager: ViewPager, models: List<TalkingOutModel>) {
        tabs.clear()
        tabs.addAll(models)
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabs.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = TabTitleViewHome(context, R.color.base_ui_text_hint, R.color.base_ui_text_main)
                titleView.text = tabs[index].name
                titleView.setOnClickListener {
                    viewPager.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return TabIndicatorHome(context, R.color.base_ui_accent, 20, 3.0)
            }
        }
    }
}
