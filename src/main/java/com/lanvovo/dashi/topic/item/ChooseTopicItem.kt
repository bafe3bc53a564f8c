/*
 * Binds each MoreTopicModel into a MultiType list row showing its cover image, its title with a
 * "#" prefix and its heat number. Taps are reported to the caller through the onItemClick lambda,
 * which receives the row's layout position. The ViewHolder keeps the inflated binding so that
 * binding can reach the views directly.
 */
package com.lanvovo.dashi.topic.item

import me.drakeet.multitype.ItemViewBinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanvovo.dashi.topic.R
import com.lanvovo.dashi.topic.databinding.TopicChooseTopicItemBinding
import com.lanvovo.dashi.topic.model.MoreTopicModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

/**
 * 更多话题选择话题item
 *
 * 传入onItemClick的lambda
 */
class ChooseTopicItem(private val onItemClick: (Int) -> Unit) :
	ItemViewBinder<MoreTopicModel, ChooseTopicItem.ViewHolder>() {
	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		val binding = TopicChooseTopicItemBinding.inflate(inflater, parent, false)
		return ViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ViewHolder, item: MoreTopicModel) {
		holder.binding.apply {
			loadImage(item.moreTopicIcon, ivCover, R.drawable.base_def_img_rect)
			tvTopic.text = "#${item.title}"
			tvPopularity.text = item.heatNum.toString()
			holder.itemView.onClick {
				// The position is read when the tap happens, not at bind time, so a row that has
				// moved since binding reports where it sits now.
				onItemClick(holder.layoutPosition)
			}
		}
	}


	class ViewHolder(val binding: TopicChooseTopicItemBinding) : RViewHolder(binding.root)
}
