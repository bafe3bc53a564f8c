/*
 * Binds recommended activity entries to list rows showing a cover, title, date range, description
 * and commission rate. Tapping the recommend label passes the item to the owner's callback, while
 * tapping elsewhere on the row routes to the item's link through a home service fetched once from
 * the router.
 */
package com.lanvovo.dashi.live.room.ui.fragment.recommend.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.math.BigDecimal
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.IMActivityModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil
class RecommendActivityViewBinder(
        private val block: (IMActivityModel) -> Unit
) : ItemViewBinder<IMActivityModel, RecommendActivityViewBinder.ViewHolder>() {

    /**
     * Looked up lazily on the first row tap; if the router yields null, row taps do nothing.
     */
    private val mHomeService: HomeService? by lazy {
        Router.getService("/homes/main") as HomeService?
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.live_room_recommend_activity_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: IMActivityModel) {
        item.image.loadImage(holder.coverImage)
        holder.titleText.text = item.title
        // start and end times are in seconds
        holder.timeText.text = holder.getString(R.string.live_room_activity_time,
                TimeUtil.format("yyyy.MM.dd", item.startTime * 1000),
                TimeUtil.format("yyyy.MM.dd", item.endTime * 1000)
        )
        holder.contentText.text = item.desc
        // A rate of 0.155 becomes 15.5 after moving the point two places, and toInt truncates it
        // to 15, shown as 15%; building the BigDecimal from the string form keeps the printed
        // decimal digits exact.
        holder.rateText.text = holder.getString(R.string.live_room_rate_text, "${BigDecimal(item.commissionRate.toString()).movePointRight(2).toInt()}%")

        // Listeners are reset on each bind, so a recycled holder acts on its current item.
        holder.recommendText.onClick {
            block(item)
        }
        holder.itemView.onClick {
            mHomeService?.routerUrl(item.link)
        }
    }

    class ViewHolder(itemView: View) : RViewHolder(itemView) {

        val coverImage: ImageView = getView(R.id.cover)

        val titleText: TextView = getView(R.id.title)

        val timeText: TextView = getView(R.id.time)

        val contentText: TextView = getView(R.id.content)

        val rateText: TextView = getView(R.id.rate)

        val recommendText: TextView = getView(R.id.recommend)

    }

}
