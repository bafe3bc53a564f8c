/*
 * Renders a recommendation card whose inner list shows at most five teachers, with a toggle that
 * reveals or hides the rest. Each bind builds a fresh nested adapter over a new Items list and
 * registers the teacher binder. It then splits the model's list into the visible first five and
 * the overflow kept in moreItems. The click handler on bgMore appends or removes that overflow
 * right after position five and flips expanded, keeping the label, arrow rotation and list
 * contents in step. expanded and moreItems live on the binder rather than the holder, and every
 * bind of a non-empty list resets them.
 */
package com.lanvovo.dashi.answer.main.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.databinding.AnswerRecommendForYouLayoutBinding
import com.lanvovo.dashi.answer.main.model.RecommendForYouModel
import com.lanvovo.dashi.answer.main.model.RecommendForYouTeacherModel
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.visible
import com.talvavan.base.ext.gone
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Items

class RecommendForYouViewBinder(private val lifecycleOwner: LifecycleOwner) :
    ItemViewBinder<RecommendForYouModel, RecommendForYouViewBinder.ViewHolder>() {

    /**
     * Whether the next click on the "more" button expands the list
     */
    private var expanded = true

    /**
     * Recommended teachers beyond the first five, shown only when expanded
     */
    private val moreItems = mutableListOf<RecommendForYouTeacherModel>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(AnswerRecommendForYouLayoutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RecommendForYouModel) {
        // A new Items and adapter on each bind means the nested list never carries rows from a
        // model bound earlier to this holder.
        val items = Items()
        val adapter = RAdapter(items)
        adapter.register(
            RecommendForYouTeacherModel::class.java,
            RecommendForYouTeacherViewBinder(lifecycleOwner)
        )
        holder.binding.recyclerView.adapter = adapter
        holder.binding.recyclerView.layoutManager = LinearLayoutManager(holder.context)
        // When ListUtils reports the list empty, the toggle group is hidden and the inner list
        // stays with no rows.
        if (!ListUtils.isEmpty(item.recommendForYouList)) {
            moreItems.clear()
            expanded = true
            holder.binding.tvMore.text = holder.getString(R.string.answer_show_all_txt)
            holder.binding.ivArrow.rotation = 90f
            // Example: with 8 teachers, indices 0–4 go into items, 5–7 go into moreItems and the
            // toggle is shown; with 5 or fewer, all go into items and the toggle is hidden.
            if (item.recommendForYouList.size > 5) {
                items.addAll(item.recommendForYouList.subList(0, 5))
                moreItems.addAll(
                    item.recommendForYouList.subList(
                        5,
                        item.recommendForYouList.size
                    )
                )
                holder.binding.groupMore.visible()
            } else {
                items.addAll(item.recommendForYouList)
                holder.binding.groupMore.gone()
            }
        } else {
            holder.binding.groupMore.gone()
        }
        adapter.notifyDataSetChanged()
        holder.binding.bgMore.onClick {
            if (expanded) {
                EventTracker.onEvent(
                    "service_commend_all",
                    "\u670d\u52a1tab_\u4e3a\u60a8\u63a8\u8350_\u67e5\u770b\u5168\u90e8"
                )
                holder.binding.tvMore.text = holder.getString(R.string.answer_pack_up)
                holder.binding.ivArrow.rotation = 270f
                items.addAll(moreItems)
                // Insertion starts at 5 because items holds exactly the first five while
                // collapsed; with 8 teachers this reports positions 5–7 as new.
                adapter.notifyItemRangeInserted(5, moreItems.size)
                holder.binding.recyclerView.scrollToPosition(0)
            } else {
                holder.binding.tvMore.text = holder.getString(R.string.answer_show_all_txt)
                holder.binding.ivArrow.rotation = 90f
                // Removal reports the same range from position 5 that the expand branch inserted.
                items.removeAll(moreItems)
                adapter.notifyItemRangeRemoved(5, moreItems.size)
            }
            // Flipped after either branch so the next click takes the opposite path.
            expanded = !expanded
        }
    }

    class ViewHolder(val binding: AnswerRecommendForYouLayoutBinding) :
        RViewHolder(binding.root)

}
