package com.lanvovo.dashi.answer.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.websocket.model.response.GuessYouWantCardModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

/**
 * One question of the selected tag; a tap passes the entry and its position to block.
 */
class GuessYouWantListBinder(private val block: (Any, Int) -> Unit) :
    BaseItemBinder<GuessYouWantCardModel.TagBean.ListBean, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.answer_guess_you_want_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: GuessYouWantCardModel.TagBean.ListBean) {
        holder.text(R.id.tv_title, item.title)
        holder.itemView.onClick { block(item, getPosition(holder)) }
    }
}
