/*
 * Binds a BaseTitleModel to a list row for the multitype adapter: each new holder inflates
 * base_title_item, and each bind writes the model's titleString into the row's tv_title view.
 */
package com.talvavan.lingjidashi.base.lib.base.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.talvavan.lingjidashi.base.R
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.drakeet.multitype.ItemViewBinder

class BaseTitleViewBinder : ItemViewBinder<BaseTitleModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        // Passing attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        return RViewHolder(
            inflater.inflate(
                R.layout.base_title_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RViewHolder, item: BaseTitleModel) {
        (holder.getView(R.id.tv_title) as TextView).text = item.titleString
    }
}
