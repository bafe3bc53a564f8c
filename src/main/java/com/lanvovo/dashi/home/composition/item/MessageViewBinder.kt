package com.lanvovo.dashi.home.composition.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.model.AlloyPlateMessageModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import me.drakeet.multitype.ItemViewBinder

/**
 * A message left on one of the user's compatibility records. The delete button hands it to
 * deleteCallback; tapping it marks it read (readCallback gets true when it was unread) and opens
 * the record.
 */
class MessageViewBinder(
    private val deleteCallback: (AlloyPlateMessageModel) -> Unit,
    private val readCallback: (Boolean) -> Unit
) : ItemViewBinder<AlloyPlateMessageModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.home_alloy_plate_message_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: AlloyPlateMessageModel) {
        val avatar: ImageView = holder.getView(R.id.iv_avatar)
        val name: TextView = holder.getView(R.id.tv_name)
        val content: TextView = holder.getView(R.id.tv_content)
        val time: TextView = holder.getView(R.id.tv_time)
        val unread: View = holder.getView(R.id.v_unread)
        item.avatar.loadImage(avatar)
        name.text = item.nickname ?: ""
        content.text = item.content ?: ""
        time.text = item.createdAt ?: ""
        unread.visibility = if (item.isRead) View.GONE else View.VISIBLE
        holder.getView<TextView>(R.id.tv_delete).onClick {
            deleteCallback.invoke(item)
        }
        holder.itemView.onClick {
            val wasUnread = !item.isRead
            item.isRead = true
            unread.visibility = View.GONE
            readCallback.invoke(wasUnread)
            if (!item.alloyPlateId.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("alloyPlateId", item.alloyPlateId)
                ARouter.getInstance().build("/home/composition/detail").with(bundle).navigation(holder.context)
            }
        }
    }
}
