package com.lanvovo.dashi.topic.treehole.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.service.topic.model.NewTopicAllItemModel
import com.lanvovo.dashi.topic.R
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import me.drakeet.multitype.ItemViewBinder

/**
 * 投票选项: 未投票时点选项投票(交给 clickOption), 显示结果时标出自己选的一项
 */
class VoteResultItemViewBinder(private val showResult: Boolean, private val clickOption: (Int) -> Unit)
    : ItemViewBinder<NewTopicAllItemModel.VoteOptions, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder =
            RViewHolder(inflater.inflate(R.layout.topic_tree_hole_vote_item, parent, false))

    override fun onBindViewHolder(holder: RViewHolder, item: NewTopicAllItemModel.VoteOptions) {
        holder.setText(R.id.voteOptionTv, item.title ?: "")
        holder.setVisible(R.id.voteSelectedTv, showResult && item.isSelect)
        holder.itemView.onClick {
            clickOption(holder.adapterPosition)
        }
    }
}
