/*
 * Binds a friend-list title row that shows the model's title and, when the model asks for it, a
 * change button that calls back to the binder's owner.
 */
package com.lanvovo.dashi.home.composition.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.model.FriendListTitleModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class FriendListTitleViewBinder(val changeCallback: () -> Unit) :
    ItemViewBinder<FriendListTitleModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(
            inflater.inflate(
                R.layout.home_friend_list_type_title,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RViewHolder, item: FriendListTitleModel) {
        val tvTitle: TextView = holder.getView(R.id.tv_title)
        val tvChange: TextView = holder.getView(R.id.tv_change)
        tvTitle.text = item.title
        // GONE rather than INVISIBLE, so a hidden button takes up no space in the row.
        tvChange.visibility = if (item.isShowChangeBtn) View.VISIBLE else View.GONE
        // Set again on every bind, so a reused holder keeps one listener; the callback gets no
        // item, so the owner must track which list to change.
        tvChange.setOnClickListener {
            changeCallback.invoke()
        }
    }
}
