package com.lanvovo.dashi.live.room.ui.dialog.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.live.room.ui.dialog.model.BeautifyItem
import com.gcssloop.widget.RCImageView
import com.lanvovo.dashi.live.R
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import me.drakeet.multitype.ItemViewBinder
/**
 * Desc: 美颜
 */
class BeautifyViewBinder(
    val onItemClick: (Int) -> Unit,
) : ItemViewBinder<BeautifyItem, BeautifyViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.live_room_beautify_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BeautifyItem) {
        // A recycled holder may still carry a selected border, so unselected items reset the
        // stroke width to 0.
        if (item.isSelected) {
            holder.imageView.strokeColor = holder.getColor(R.color.base_orange)
            holder.imageView.strokeWidth = DensityUtils.dp2px(holder.context, 1f)
        } else {
            holder.imageView.strokeWidth = 0
        }
        holder.imageView.setImageResource(if (item.isSelected) item.selectedIconRes() else item.unselectedIconRes())
        holder.textView.text = item.title()
        // The position is read at click time rather than bind time, so it is current after items
        // move. It can be NO_POSITION (-1) while the holder is not in the adapter.
        holder.itemView.onClick {
            onItemClick.invoke(holder.adapterPosition)
        }
    }


    class ViewHolder(itemView: View) : RViewHolder(itemView) {
        val imageView: RCImageView = getView(R.id.image) as RCImageView
        val textView: TextView = getView(R.id.text) as TextView
    }

}
