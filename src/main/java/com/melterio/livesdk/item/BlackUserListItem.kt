/*
 * Binds one row of a user list: the avatar, the nickname, and an action button whose label depends
 * on the list type. Tapping the button passes that row's model to the callback.
 */
package com.melterio.livesdk.item

import android.view.View
import android.widget.ImageView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.BlackUserModel
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

/**
 * The type is fixed for the binder: 2 labels the button for removing a block, and 3 for removing a
 * taboo. Any other type leaves whatever label the view already holds.
 */
class BlackUserListItem(val type: Int, val callback: (BlackUserModel) -> Unit) :
    LayoutItemBinder<BlackUserModel>() {


    override fun getLayoutId(): Int =
        R.layout.live_sdk_black_user_list_item

    override fun onBindViewHolder(holder: RViewHolder, item: BlackUserModel) {

        holder.setText(R.id.nameTv, item.nickname)
        when (type) {
            2 -> {
                holder.setText(R.id.removeTv, holder.getString(R.string.live_sdk_remove_block))
            }
            3 -> {
                holder.setText(R.id.removeTv, holder.getString(R.string.live_sdk_remove_taboo))
            }
        }
        holder.getView<View>(R.id.removeTv).setOnSingleClickListener {
            // The item captured here is the one bound right now, because every bind replaces the
            // listener.
            callback.invoke(item)
        }
        LiveSdk.sdkInterface.loadImageUrl(
            holder.getView(R.id.avatarIv) as ImageView,
            item.avatar,
            R.drawable.live_default_avatar
        )

    }
}
