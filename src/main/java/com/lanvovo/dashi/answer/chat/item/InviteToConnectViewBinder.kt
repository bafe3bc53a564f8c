/*
 * Renders a chat message carrying an invite-to-connect message in the
 * answer_invite_to_connect_item layout: avatar, title, description, an image, and a button whose
 * label comes from the message. A tap on the button calls the argument-less block callback, so the
 * caller decides what happens next; event goes to ChatItemViewBinder.
 */
package com.lanvovo.dashi.answer.chat.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.noober.background.view.BLTextView

class InviteToConnectViewBinder(private val block:() -> Unit,event: ChatItemViewBinder.Event):
        ChatItemViewBinder<MsgListModel.MsgItem,RViewHolder>(event) {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.answer_invite_to_connect_item,parent,false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: MsgListModel.MsgItem) {
        super.onBindViewHolder(holder, item)
        val avatar = holder.getView<LImageView>(R.id.avatar)
        val answerInviteAction = holder.getView<BLTextView>(R.id.tv_jump)
        setSource(holder.context as Activity?, avatar, item)
        val inviteToConnectMsg = item.inviteToConnectMsg
        // Inside run, button, content, desc and image are members of inviteToConnectMsg, so desc
        // here is the message's field, not a view id.
        inviteToConnectMsg?.run {
            answerInviteAction.text = button
            holder.text(R.id.title, content)
            holder.text(R.id.desc, desc)
            image.loadImage(holder.getView<ImageView>(R.id.image), 0)
            answerInviteAction.onClick {
                block()
            }
        }
    }
}
