package com.lanvovo.dashi.answer.chat.item

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.websocket.model.response.GuessYouWantCardModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

/**
 * One tag of a guess-you-want card: bold and dark while selected; a tap passes the tag and its
 * position to block.
 */
class GuessYouWantTagBinder(private val block: (Any, Int) -> Unit) :
    BaseItemBinder<GuessYouWantCardModel.TagBean, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.answer_guess_you_want_tag_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: GuessYouWantCardModel.TagBean) {
        val tagView = holder.getView<TextView>(R.id.tv_tag)
        tagView.text = item.name
        tagView.setTextColor(holder.getColor(if (item.isSelect) R.color.base_color_333333 else R.color.base_color_999999))
        tagView.typeface = if (item.isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.itemView.onClick { block(item, getPosition(holder)) }
    }
}
