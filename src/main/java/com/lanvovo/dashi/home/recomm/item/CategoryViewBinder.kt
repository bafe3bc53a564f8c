/*
 * Binds a category title row in a multi-type list by wiring the shared navigator to the row's tab.
 * On each bind, the navigator gets the item plus a callback that stores the index it reports in
 * selectedPage and moves the navigator to that page.
 */
package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import androidx.lifecycle.MutableLiveData

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.model.CategoryTitleTagModel
import com.lanvovo.dashi.home.recomm.tab.CategoryTitleNavigator
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab

class CategoryViewBinder(private val titleNavigator: CategoryTitleNavigator, private val selectedPage: MutableLiveData<Int>?) :
    ItemViewBinder<CategoryTitleTagModel, CategoryViewBinder.ViewHolder>() {

    /**
     * Moves only the navigator to page 0 and leaves selectedPage unchanged.
     */
    fun selectFirstPage() {
        titleNavigator.onPageSelected(0)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.home_recomm_category_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: CategoryTitleTagModel) {
        titleNavigator.bind(item) {
            // The indicator only moves when someone listens for the selected page
            if (selectedPage != null) {
                selectedPage.value = it
                titleNavigator.onPageSelected(it!!)
            }
        }

        titleNavigator.setAdjustMode(false)
        // Assigned last, so the tab receives a navigator that already holds the item and its
        // adjust mode.
        holder.tab.navigator = this.titleNavigator
    }


    inner class ViewHolder(itemView: View) : RViewHolder(itemView) {
        val tab: ControllerTab = getView(R.id.tab)
    }
}
