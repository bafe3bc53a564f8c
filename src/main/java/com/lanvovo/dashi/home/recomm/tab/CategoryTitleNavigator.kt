package com.lanvovo.dashi.home.recomm.tab

import android.content.Context
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.model.CategoryTitleTagModel
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabIndicatorHome
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabTitleViewHome
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 咨询分类的标题栏：每个分类一个标题，点中的分类下有指示条；点击标题时选中它并把位置交给回调
 */
class CategoryTitleNavigator(context: Context) : CommonNavigator(context) {

    private val categories = mutableListOf<CategoryTitleTagModel.Category>()

    fun bind(item: CategoryTitleTagModel, block: (Int?) -> Unit) {
        categories.clear()
        item.categories?.let { categories.addAll(it) }
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = categories.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = TabTitleViewHome(context, R.color.base_ui_text_hint, R.color.base_ui_text_main)
                titleView.text = categories[index].name
                titleView.setOnClickListener {
                    onPageSelected(index)
                    block(index)
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return TabIndicatorHome(context, R.color.base_ui_accent, 20, 3.0)
            }
        }
    }
}
