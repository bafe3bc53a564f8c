package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.msghandle.MessageHandler
import com.lanvovo.dashi.service.home.HomeRecommModel
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

/**
 * One consult item of a category list (two columns): cover, title and the teacher's avatar and
 * name. A tap runs the item's action while the page is still alive.
 */
class ChatTypeViewBinder(val activity: FragmentActivity?, val lifecycleOwner: LifecycleOwner?) :
    ItemViewBinder<HomeRecommModel, ChatTypeViewBinder.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RViewHolder(itemView) {
        val cover: ImageView = getView(R.id.iv_chat_cover) as ImageView
        val title: TextView = getView(R.id.tv_chat_title) as TextView
        val avatar: ImageView = getView(R.id.iv_chat_avatar) as ImageView
        val name: TextView = getView(R.id.tv_chat_name) as TextView
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.home_chat_type_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomeRecommModel) {
        val cover = if (item.image.isNullOrEmpty()) item.cover else item.image
        loadImage(cover, holder.cover, R.drawable.base_def_img_rect)
        holder.title.text = item.title
        loadImage(item.user?.avatar, holder.avatar)
        holder.name.text = item.user?.nickname
        holder.itemView.setOnClickListener {
            val action = item.action
            val alive = lifecycleOwner == null || lifecycleOwner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.CREATED)
            if (activity != null && alive && !action.isNullOrEmpty()) {
                MessageHandler.dispatchMessage(activity, action, item.actionContent?.toString() ?: "")
            }
        }
    }
}
