/*
 * Binds a category into a selectable text item for the instant talk category list and reports taps
 * to a callback. The view's selected state comes from the model when bound, and a tap both
 * highlights the view and passes its position to the constructor's block.
 */
package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.model.CategoryTitleTagModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class InstantTalkCategoryViewBinder
constructor(private val block: (Int) -> Unit)
    : ItemViewBinder<CategoryTitleTagModel.Category, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.home_instant_talk_category_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: CategoryTitleTagModel.Category) {
        val tvCategory = holder.getView(R.id.tv_category) as TextView
        tvCategory.text = item.name
        // Selection reflects the model at bind time, so a rebound item shows whatever the model's
        // isSelected now holds.
        tvCategory.isSelected = item.isSelected
        tvCategory.onClick {
            // Only this view is marked selected here, and the model's flag is not changed.
            tvCategory.isSelected = true
            // The position is read when the tap happens, so it matches the current layout even if
            // items moved since binding.
            block(holder.layoutPosition)
        }
    }

}
