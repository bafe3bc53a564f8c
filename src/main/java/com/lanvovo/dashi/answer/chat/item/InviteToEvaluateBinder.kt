/*
 * Renders an invite-to-evaluate chat message in the answer_invite_to_evaluate_item layout. It
 * takes no callback of its own: a tap on tv_jump is reported through event's onEvaluateClick with
 * the message's consultantEvaluate data.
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

class InviteToEvaluateBinder(event: ChatItemViewBinder.Event) : ChatItemViewBinder<MsgListModel.MsgItem, RViewHolder>(event) {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.answer_invite_to_evaluate_item, parent, false));
    }

    override fun onBindViewHolder(holder: RViewHolder, item: MsgListModel.MsgItem) {
        super.onBindViewHolder(holder, item)
        val avatar = holder.getView<LImageView>(R.id.avatar)
        val evaluateJump = holder.getView<BLTextView>(R.id.tv_jump)
        setSource(holder.context as Activity?, avatar, item)

        // When consultantEvaluate is null no listener is set here, so a reused row keeps whatever
        // handler it had before.
        item.consultantEvaluate?.let { consultantEvaluate ->
            evaluateJump.onClick {
                event.onEvaluateClick(consultantEvaluate)
            }
        }

    }
}
