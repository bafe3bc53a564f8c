/*
 * Binds an empty-state row in a multitype list by inflating a fixed layout that shows no item
 * data.
 */
package com.lanvovo.dashi.home.composition.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.home.R
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class EmptyFriendViewBinder : ItemViewBinder<BaseEmptyModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(
            inflater.inflate(
                R.layout.home_empty_friend_item,
                parent,
                false
            )
        )
    }

    /**
     * Left empty because the inflated layout is static and BaseEmptyModel fields are never read.
     */
    override fun onBindViewHolder(holder: RViewHolder, item: BaseEmptyModel) {

    }
}
