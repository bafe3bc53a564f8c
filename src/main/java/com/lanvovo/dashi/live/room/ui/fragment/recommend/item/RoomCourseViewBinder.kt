/*
 * Binds recommended-course rows in a multitype list. Each row shows the title, remaining count,
 * tags, start date and price. Tapping the row opens the item's detail URL through the home
 * service, and tapping the recommend button hands the item to the callback given to the
 * constructor.
 */
package com.lanvovo.dashi.live.room.ui.fragment.recommend.item

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.consultservice.ConsultPriceUtils
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.IMClassModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil
import com.talvavan.lingjidashi.base.lib.view.flow.BaseTagAdapter
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout
import me.drakeet.multitype.ItemViewBinder
/**
 *@desc： 直播间推荐课程
 **/
open class RoomCourseViewBinder(val callBack: ((IMClassModel) -> Unit)) : ItemViewBinder<IMClassModel, RoomCourseViewBinder.ViewHolder>() {
    /**
     * Looked up once per binder through the router with a nullable cast, so if the service is
     * absent, row taps do nothing because of the safe call below.
     */
    protected val homeService = Router.navigate("/homes/main") as HomeService?

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.live_room_recomm_course_item, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: IMClassModel) {
        // The view context is cast to Activity, so this binder expects the list to sit in an
        // Activity; that Activity feeds both the tag adapter and the price formatter.
        val activity = holder.price.context as Activity
        holder.run {
            title.text = item.title
            remainCount.text = getString(R.string.base_remain_count, " ${item.restNum}")
            // A new adapter is built on every bind, so a recycled row always shows the current
            // item's tags.
            tagLayout.adapter = TagAdapter(activity, item.tags)

            itemView.onClick {
                homeService?.routerUrl(item.detailUrl)
            }
            // startAt is in seconds
            startTime.text = getString(R.string.base_start_course_time, "  ${TimeUtil.formatTime("yyyy.MM.dd", item.startAt.toLong() * 1000)} ")

            ConsultPriceUtils.setPrice(activity, item.finialPrice, price)
            // Recommending is left to the host through the callback instead of routing here.
            recommend.onClick {
                callBack.invoke(item)
            }
        }
    }

    /**
     * Views are fetched once per holder, and each cast expects the layout id to be that widget
     * type.
     */
    class ViewHolder(itemView: View?) : RViewHolder(itemView) {
        val title: TextView = getView(R.id.title) as TextView
        val startTime: TextView = getView(R.id.start_time) as TextView
        val remainCount: TextView = getView(R.id.remain_count) as TextView
        val tagLayout: TagFlowLayout = getView(R.id.tag_layout) as TagFlowLayout
        val price: TextView = getView(R.id.price) as TextView
        val recommend: TextView = getView(R.id.recommend) as TextView

    }

    private class TagAdapter internal constructor(context: Context?, list: List<String>?) : BaseTagAdapter<String?>(list) {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        override fun getView(flowLayout: FlowLayout, i: Int, tag: String?): View {
            // The flow layout is passed as parent only for layout params; attach is false because
            // the flow layout adds the view itself.
            val textView = inflater.inflate(R.layout.live_room_textview, flowLayout, false) as TextView
            textView.text = tag
            return textView
        }
    }
}
