/*
 * Binds an Int item to a row whose text comes from a formatted string resource that takes that
 * number.
 */
package com.lanvovo.dashi.home.recomm.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import me.drakeet.multitype.ItemViewBinder
import com.lanvovo.dashi.home.R
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class LeftRecentOrderViewBinder : ItemViewBinder<Int, RViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            RViewHolder(inflater.inflate(R.layout.home_left_recently_order_item, parent, false))

    /**
     * Here position holds the bound Int item, not the adapter position; item 3 fills the string
     * with argument 3.
     */
    override fun onBindViewHolder(holder: RViewHolder, position: Int) {
        val tvDesc = holder.getView(R.id.tvDesc) as TextView
        tvDesc.text = holder.getString(R.string.home_left_recently_order_txt, position)
    }
}
