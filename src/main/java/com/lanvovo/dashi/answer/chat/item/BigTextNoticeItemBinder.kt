/*
 * Turns a chat message item that carries a big-text notice into a list row. onCreateViewHolder
 * inflates the notice row layout, and onBindViewHolder copies the notice's title and body text
 * into it.
 */
package com.lanvovo.dashi.answer.chat.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class BigTextNoticeItemBinder : ItemViewBinder<MsgListModel.MsgItem, RViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        val itemView =
            inflater.inflate(R.layout.answer_big_text_notice_item, parent, false)
        return RViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RViewHolder, item: MsgListModel.MsgItem) {
        // If bigTextNoticeMsg is null, neither text view is touched.
        item.bigTextNoticeMsg?.let {
            holder.setText(R.id.tvTitle, it.title)
            holder.setText(R.id.tvDesc, it.text)
        }
    }
}
