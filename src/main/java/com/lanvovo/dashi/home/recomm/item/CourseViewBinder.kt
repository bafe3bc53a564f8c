/*
 * Binds a recommended course model into a list item, filling the cover, title, remaining count,
 * tag row and start time, and routing the course's infoUrl on click. Each bind also fills a
 * two-column staggered grid of sub-courses held by the ViewHolder. That grid's adapter is built
 * once per holder and refilled on every bind. The compact subclass keeps all of this binding and
 * only swaps the inflated layout.
 */
package com.lanvovo.dashi.home.recomm.item

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanvovo.dashi.home.HomeTracker
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.service.fm.model.CommonClassModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Items
import mmc.image.ImageLoader

/**
 * @des: 首页推荐列表中的课程项
 */
open class CourseViewBinder : ItemViewBinder<CommonClassModel, CourseViewBinder.ViewHolder>() {

    /**
     * Nullable lookup; if no service is registered, clicks only track and route nothing.
     */
    protected val homeService: HomeService? = Router.getService("/homes/main") as HomeService?

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.home_recomm_class_root_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommonClassModel) {
        // The Activity is taken from the coupon view's context and is reused for image loading and
        // for inflating tags.
        val activity = holder.coupon.context as Activity
        ImageLoader.getInstance().display(activity, item.coverH, holder.cover, -1)
        holder.title.text = item.title
        // needNum gets a leading space before formatting, so a needNum of 5 is passed as " 5".
        holder.remainCount.text = holder.getString(R.string.home_recomm_course_end_time, " " + item.needNum)
        holder.tagLayout.adapter = CourseTagAdapter(activity, item.tags)
        // Tracking runs before routing, once per click.
        holder.itemView.onClick {
            HomeTracker.trackClick()
            homeService?.routerUrl(item.infoUrl)
        }
        if (item.isVerticalLayout) {
            val bigCourse = holder.itemView.findViewById<View>(R.id.big_course)
            // Layouts without a big_course view skip the hide step.
            if (isNotNull(bigCourse)) {
                bigCourse?.visibility = View.GONE
            }
        } else {
            // A holder recycled from a vertical item shows the big course view again.
            holder.itemView.findViewById<View>(R.id.big_course)?.visibility = View.VISIBLE
        }
        // startAt 为秒级时间戳
        holder.startTime.text = holder.getString(
            R.string.home_recomm_course_time,
            ("  " + TimeUtil.formatDate("yyyy.MM.dd", item.startAt.toLong() * 1000) + " "),
            ""
        )
        // 子课程列表每次绑定都按本课程填充，没有子课程时清空，复用的holder不会留着上一门课程的
        holder.updateClassModels(item.commonClassModels.orEmpty())
    }

    /**
     * adapter and items stay null until the first updateClassModels call, then live as long as the
     * holder.
     */
    class ViewHolder(view: View?) : RViewHolder(view) {
        var adapter: RAdapter? = null
        var items: Items? = null
        val cover: ImageView = getView(R.id.cover)
        val coupon: ImageView = getView(R.id.coupon)
        val title: TextView = getView(R.id.title)
        val startTime: TextView = getView(R.id.start_time)
        val remainCount: TextView = getView(R.id.remain_count)
        val tagLayout: TagFlowLayout = getView(R.id.tag_layout)
        val recyclerView: RecyclerView = getView(R.id.rv)

        fun updateClassModels(commonClassModels: List<CommonClassModel>) {
            // Only the first call builds the list, registers the compact binder and sets the
            // two-column layout manager, so repeated binds don't stack adapters.
            if (adapter == null) {
                items = Items()
                adapter = RAdapter(items!!).apply {
                    register(CommonClassModel::class.java, CompactCourseViewBinder())
                }
                recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                recyclerView.adapter = adapter
            }
            // Clearing before adding replaces the old contents instead of appending to them.
            items?.clear()
            items?.addAll(commonClassModels)
            adapter?.notifyDataSetChanged()
        }
    }

    private class CourseTagAdapter(context: Context?, list: List<String>?) : TagAdapter<String?>(list) {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * Each tag string gets its own freshly inflated TextView.
         */
        override fun getView(parent: FlowLayout, position: Int, s: String?): View {
            val textView = inflater.inflate(R.layout.home_textview, parent, false) as TextView
            textView.text = s
            return textView
        }
    }

    /**
     * Binding is inherited unchanged, so each compact item also fills its own nested grid from its
     * commonClassModels.
     */
    class CompactCourseViewBinder : CourseViewBinder() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(inflater.inflate(R.layout.home_recomm_class_item, parent, false))
        }
    }

}
