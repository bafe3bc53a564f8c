/*
 * Supplies the row shown when there is no recent order: a MultiType binder for String items that
 * inflates one fixed layout and never reads the String value.
 */
package com.lanvovo.dashi.home.recomm.item

import android.view.LayoutInflater
import android.view.ViewGroup
import me.drakeet.multitype.ItemViewBinder
import com.lanvovo.dashi.home.R
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class EmptyRecentOrderViewBinder : ItemViewBinder<String, RViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RViewHolder {
        // Passing false leaves attaching the inflated view to the RecyclerView.
        return RViewHolder(
            inflater.inflate(
                R.layout.home_empty_recently_order_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RViewHolder, item: String) {
        // Static layout, nothing to bind.
    }
}
