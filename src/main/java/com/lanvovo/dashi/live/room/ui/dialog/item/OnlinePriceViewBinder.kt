/*
 * Renders each price string of a multitype list as a selectable text row and keeps one row
 * highlighted. All rows bound by this binder share selectedPrice and selectedPosition. A bind
 * highlights a row whose text equals selectedPrice. A click moves the selection, rebinds the row
 * highlighted before it, and passes the price to block.
 */
package com.lanvovo.dashi.live.room.ui.dialog.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.live.R
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.noober.background.view.BLTextView
import me.drakeet.multitype.ItemViewBinder

/**
 * Description :在线价格选择单项布局渲染
 */
class OnlinePriceViewBinder(
        private val lastSelectedPrice: String,
        private val block: (String) -> Unit
) : ItemViewBinder<String, RViewHolder>() {

    /**
     * 选中项的位置
     */
    private var selectedPosition: Int = 0

    /**
     * 当前选中的价格
     */
    private var selectedPrice: String = lastSelectedPrice

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.live_online_price_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: String) {
        holder.getView<BLTextView>(R.id.tv_price).apply {
            // The highlight is recomputed on every bind by exact string match against
            // selectedPrice, which starts as lastSelectedPrice.
            isSelected = selectedPrice == item
            // Remembers where the matching row sits so the next click knows which row to clear.
            if (isSelected) selectedPosition = holder.adapterPosition
            text = item
            onClick {
                val oldPosition = selectedPosition
                selectedPrice = item
                selectedPosition = holder.adapterPosition
                isSelected = true
                // Rebinding the old row clears its highlight because its text no longer equals
                // selectedPrice. For prices "10" and "20" with "10" selected, tapping "20"
                // refreshes row 0, which then binds with isSelected false.
                adapter.notifyItemChanged(oldPosition)
                block(item)
            }
        }
    }
}
