package com.lanvovo.dashi.answer.chat.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import mmc.image.ImageLoader
import me.drakeet.multitype.ItemViewBinder

/**
 * A chat row of the newer room: the row makes its holder in createViewHolder and shows who sent
 * it with setSource; taps the page handles go to event.
 */
abstract class ChatItemViewBinder<T : Any, VH : RViewHolder>(val event: Event) : ItemViewBinder<T, VH>() {

    /**
     * What the page does for a row's taps.
     */
    interface Event {
        /**
         * The sender's avatar: isMe for the user's own messages.
         */
        fun onAvatarClick(isMe: Boolean, userId: String?)

        /**
         * The invitation to evaluate the consult.
         */
        fun onEvaluateClick(consultantEvaluate: MsgListModel.MsgItem.ConsultantEvaluate)
    }

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        return createViewHolder(inflater, parent)
    }

    /**
     * The rows call this first and then bind their own views; the rows have no parts in common
     * beyond the sender (setSource).
     */
    override fun onBindViewHolder(holder: VH, item: T) {
    }

    /**
     * Shows the sender's avatar; a tap on it goes to event.onAvatarClick.
     */
    fun setSource(activity: Activity?, avatar: ImageView, item: MsgListModel.MsgItem) {
        val user = item.fromUser
        if (activity != null) {
            ImageLoader.getInstance().loadImage(activity, user?.avatar, avatar, R.drawable.base_avatar_round)
        }
        avatar.onClick { event.onAvatarClick(item.isMe == 1, user?.id) }
    }
}
