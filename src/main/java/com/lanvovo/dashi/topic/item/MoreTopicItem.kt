/*
 * Binds each MoreTopicModel into a ranked topic row with a rank number, cover, "#" title, heat
 * text and an optional label image. A tap first logs a tracking event carrying the topic title,
 * then passes the item's action and its content string to the home service. That service is looked
 * up through the router on first use and then reused by this binder for all its rows.
 */
package com.lanvovo.dashi.topic.item

import me.drakeet.multitype.ItemViewBinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.topic.R
import com.lanvovo.dashi.topic.databinding.TopicMoreTopicItemBinding
import com.lanvovo.dashi.topic.model.MoreTopicModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router

/**
 * 话题单个话题
 */
class MoreTopicItem : ItemViewBinder<MoreTopicModel, MoreTopicItem.ViewHolder>() {
	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		val binding = TopicMoreTopicItemBinding.inflate(inflater, parent, false)
		return ViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ViewHolder, item: MoreTopicModel) {
		holder.binding.apply {
			// Ranks start at 1, so layout position 0 shows "1" and position 4 shows "5".
			tvRank.text = (holder.layoutPosition + 1).toString()
			loadImage(item.moreTopicIcon, ivCover, R.drawable.base_def_img_rect)
			tvTopic.text = "#${item.title}"
			tvPopularity.text = item.heatNum
			ivTopicLabel.run {
				// Both branches set visibility, so on a recycled view the label's visibility
				// always matches the current item, whether its label is null, empty or set.
				if (item.topicLabel.isNullOrEmpty()) {
					visibility = View.GONE
				} else {
					loadImage(item.topicLabel, ivTopicLabel)
					visibility = View.VISIBLE
				}

			}
			holder.itemView.onClick {
				EventTracker.newParams().apply {
					put("name", item.title)
					EventTracker.onEvent("heart_more_topic_click", "\u5fc3\u58f0_\u66f4\u591a\u8bdd\u9898_\u8bdd\u9898\u70b9\u51fb", this)
				}
				mHomeService.msgHandle(item.action, item.actionContent.toString())
			}
		}
	}

	private val mHomeService by lazy { Router.getService("/homes/main") as HomeService }


	class ViewHolder(val binding: TopicMoreTopicItemBinding) : RViewHolder(binding.root)
}
