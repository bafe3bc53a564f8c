/*
 * Binds course-card chat items from an IMClassModel into a list row. onCreateViewHolder picks a
 * video-room or regular layout, ViewHolder looks up the row's views once, and onBindViewHolder
 * fills in the title, remaining count, start date, tags and price. Tags go through TagAdapter,
 * which inflates one styled TextView per string into the TagFlowLayout. Both the whole row and the
 * recommend button route to the item's detailUrl through a HomeService looked up once per binder.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.consultservice.ConsultPriceUtils
import com.lanvovo.dashi.live.LiveRoomTracker
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.IMClassModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayoutAdapter
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout

class IMClassViewBinder(
    activity: BaseLingJiActivity,
    onClickAvatarListener: BaseViewBinder.ViewBinderCallback
) : BaseViewBinder<IMClassModel, IMClassViewBinder.ViewHolder>(activity, onClickAvatarListener) {
    /**
     * Resolved once when the binder is built; if the router yields null, both click handlers below
     * do nothing because of the safe call.
     */
    private val homeService: HomeService? =
        Router.getService("/homes/main") as HomeService?
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // isVideoRoom is read only here, so the layout choice is fixed for each holder when it is
        // created.
        val view = inflater.inflate(
            if (isVideoRoom) R.layout.live_room_im_video_item_class else R.layout.live_room_im_item_class,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: IMClassModel
    ) {
        super.onBindViewHolder(holder, item)
        // The price binding needs an Activity taken from the row's context; a non-Activity context
        // would throw ClassCastException here.
        val activity = holder.priceView.context as Activity
        holder.titleView.text = item.title
        // The space is joined into the format argument, so restNum 5 is passed as " 5".
        holder.remainCountView.text =
            holder.getString(R.string.base_remain_count, " " + item.restNum)
        // A new adapter is set on every bind, so a recycled row never shows the previous item's
        // tags.
        holder.tagLayout.setAdapter(TagAdapter(activity, item.tags))
        holder.itemView.onClick {
            homeService?.routerUrl(
                item.detailUrl
            )
        }
        // startAt is in seconds and is scaled to milliseconds, e.g. 1700000000 becomes
        // 1700000000000, then formatted as yyyy.MM.dd with padding spaces.
        holder.startTimeView.text = holder.getString(
            R.string.base_start_course_time,
            "  " + TimeUtil.formatTime(
                "yyyy.MM.dd",
                item.startAt.toLong() * 1000
            ) + " "
        )

        //设置价格
        ConsultPriceUtils.bindPrice(activity, item.finialPrice, holder.priceView)
        // 设置点击事件
        holder.recommendView.onClick {
            // The tracker call runs before routing and only for the recommend button, not for the
            // row click.
            LiveRoomTracker.trackRecommendCardCourseShow()
            homeService?.routerUrl(item.detailUrl)
        }
    }

    class ViewHolder(itemView: View) : BaseViewBinder.ViewHolder(itemView) {
        val titleView: TextView = getView(R.id.title)
        val startTimeView: TextView = getView(R.id.start_time)
        val remainCountView: TextView = getView(R.id.remain_count)
        val tagLayout: TagFlowLayout = getView(R.id.tag_layout)
        val priceView: TextView = getView(R.id.price)
        val recommendView: TextView = getView(R.id.recommend)
    }

    private class TagAdapter(
        context: Context?,
        list: List<String>?
    ) : FlowLayoutAdapter<String>(list) {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        override fun getView(
            flowLayout: FlowLayout,
            i: Int,
            s: String?
        ): View {
            // Inflated against flowLayout for its layout params but not attached, with a fresh
            // view for every tag.
            val view =
                inflater.inflate(R.layout.live_room_textview, flowLayout, false) as TextView
            view.setBackgroundResource(R.drawable.base_textview_tag_white_alpha_bg)
            view.text = s
            view.setTextColor(view.context.resources.getColor(R.color.base_color_ffa719))
            return view
        }
    }
}
