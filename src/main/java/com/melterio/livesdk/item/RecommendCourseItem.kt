/*
 * Fills one recommended-course row in a list from an IMClassModel, showing the title, remaining
 * places, start date, a flow of tag chips and the price. onBind runs super first and then fills
 * each view, looking it up by id through the holder. The tag chips come from a private adapter
 * that inflates one chip per string. A tap anywhere on the row goes to the SDK interface's
 * showShare with the course's detailUrl.
 */
package com.melterio.livesdk.item

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMClassModel
import com.melterio.livesdk.util.PriceUtil
import com.melterio.livesdk.util.TimeFormatUtil
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout
import com.melterio.livesdk.view.rv.RViewHolder

@SuppressLint("SetTextI18n", "CheckResult")
class RecommendCourseItem(context: FragmentActivity) :
    BaseItem<IMClassModel>(context) {

    override fun getLayoutId(): Int {
        return R.layout.live_sdk_room_recommend_course_item
    }

    /**
     * TagFlowLayout calls getView once per position, so every string in the list gets its own
     * chip, inflated without attaching it to the parent.
     */
    private class CourseTagAdapter(context: Context, data: List<String>): TagAdapter<String>(data) {
        private val inflater = LayoutInflater.from(context)
        override fun getView(parent: FlowLayout?, position: Int, data: String?): View {
            val tvTag = inflater.inflate(
                R.layout.live_sdk_course_tag_layout,
                parent,
                false
            ) as BLTextView
            // data is nullable, and Kotlin's toString on a null String? gives the text "null"
            // instead of throwing.
            tvTag.text = data.toString()
            return tvTag
        }

    }

    override fun onBind(holder: RViewHolder, item: IMClassModel) {
        super.onBind(holder, item)
        holder.getView<TextView>(R.id.tvTitle).text =
            item.title
        holder.getView<TextView>(R.id.tvRemainCount).text =
            holder.getString(R.string.live_remain_count, " ${item.restNum}")
        holder.getView<TextView>(R.id.tvStartTime).text =
            holder.getString(R.string.live_start_course_time, "  ${
                TimeFormatUtil.formatDate(
                    "yyyy.MM.dd",
                    item.startAt.toLong() * 1000L
                )
            } ")
        // A new adapter is set on every bind, so a recycled row drops the tags of its previous
        // item.
        holder.getView<TagFlowLayout>(R.id.tflCourseTag).adapter = CourseTagAdapter(activity, item.tags)
        PriceUtil.setPrice(
            activity,
            item.finialPrice,
            holder.getView(R.id.tvPrice)
        )
        // The listener is replaced on every bind, so a recycled row captures the current item
        // rather than an earlier one.
        holder.itemView.setOnClickListener {
            onCourseClick(item, it)
        }
    }

    private fun onCourseClick(item: IMClassModel, view: View) {
        LiveSdk.getSdkInterface().showShare(
            activity, item.detailUrl
        )
    }
}
