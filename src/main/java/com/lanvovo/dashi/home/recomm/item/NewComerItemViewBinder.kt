package com.lanvovo.dashi.home.recomm.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.dialog.model.NewComerModel.NewComerInfoModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import me.drakeet.multitype.ItemViewBinder

/**
 * A gift of the new-comer card's list (NewComerViewBinder): its image, title and the receive
 * button. A received gift can't be received again; when today's gift was received, the others
 * wait for the next day. The bag's type and the user's day come from the card.
 */
class NewComerItemViewBinder(
    private val type: Int,
    private val isTodayReceive: Boolean,
    private val days: Int,
    private val onReceive: (NewComerInfoModel) -> Unit
) : ItemViewBinder<NewComerInfoModel, NewComerItemViewBinder.ViewHolder>() {

    class ViewHolder(view: View) : RViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_gift)
        val title: TextView = view.findViewById(R.id.tv_gift_title)
        val receive: TextView = view.findViewById(R.id.tv_gift_receive)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.home_new_comer_gift_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NewComerInfoModel) {
        loadImage(item.image, holder.image)
        holder.title.text = item.title
        when {
            item.isIsReceive -> {
                holder.receive.setText(R.string.home_new_comer_received)
                holder.receive.isEnabled = false
            }
            isTodayReceive -> {
                holder.receive.setText(R.string.home_new_comer_tomorrow)
                holder.receive.isEnabled = false
            }
            else -> {
                holder.receive.setText(R.string.home_new_comer_receive)
                holder.receive.isEnabled = true
            }
        }
        holder.receive.onClick {
            if (!item.isIsReceive && !isTodayReceive) {
                onReceive.invoke(item)
            }
        }
    }
}
