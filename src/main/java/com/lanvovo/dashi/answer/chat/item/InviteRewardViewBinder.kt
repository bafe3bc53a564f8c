/*
 * Renders a chat message carrying an invite-reward model in the answer_invite_to_reward_item
 * layout, with avatar, title and description. A tap on tv_jump passes the model's amount string to
 * the block callback, and event goes to ChatItemViewBinder.
 */
package com.lanvovo.dashi.answer.chat.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.noober.background.view.BLTextView

class InviteRewardViewBinder(private val block:(String)->Unit,event: ChatItemViewBinder.Event):ChatItemViewBinder<
        MsgListModel.MsgItem, RViewHolder>(event) {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.answer_invite_to_reward_item,parent,false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: MsgListModel.MsgItem) {
        super.onBindViewHolder(holder, item)
        val avatar = holder.getView<LImageView>(R.id.avatar)
        val answerInviteAction = holder.getView<BLTextView>(R.id.tv_jump)
        // The cast accepts an Activity or null; any other context type throws ClassCastException.
        setSource(holder.context as Activity?, avatar, item)
        val inviteRewardModel = item.inviteRewardModel
        // When inviteRewardModel is null nothing below runs, so a reused row keeps its earlier
        // texts and click handler.
        inviteRewardModel?.let { model ->
            holder.text(R.id.title, model.title)
            holder.text(R.id.desc, model.describe)
            answerInviteAction.onClick {
                block(model.amount)
            }
        }
    }

}
