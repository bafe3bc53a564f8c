/*
 * Renders a home-feed recommendation card holding a horizontal list of programs and a button that
 * leads to the discovery tab. The outer binder copies the wrapper's recommendBsModel entries into
 * one Items list, backed by a single RAdapter that draws each entry with ChildViewBinder. Each
 * child shows the program's background image twice, once plain and once blurred, along with its
 * name and formatted play count. Tapping the blurred image records a click and routes to the
 * program list, passing the type and album id in a Bundle.
 */
package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanvovo.dashi.home.HomeTracker
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.service.fm.FMService
import com.lanvovo.dashi.service.fm.model.RecommendBsModelWraper
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.home.HomeTypeEnum
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.core.AppConfig
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.StringUtils
import jp.wasabeef.glide.transformations.BlurTransformation
import me.drakeet.multitype.Items
import mmc.image.ImageLoader

class BSViewBinder(val activity: Activity) : ItemViewBinder<RecommendBsModelWraper, BSViewBinder.ViewHolder>() {
    /**
     * The adapter, items list and layout manager below belong to the binder, not to a holder, so
     * every bound card shares them; this flag lets the wiring happen once.
     */
    private var initialized = false
    private val adapter = RAdapter()
    private val items = Items()
    private val layoutManager = LinearLayoutManager(activity)

    /**
     * Looked up once when the binder is built; if the route does not return an FMService this
     * stays null and the click handler skips the page switch.
     */
    private val fmService: FMService? = Router.navigate("/fms/main") as? FMService
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.home_recomm_bs_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RecommendBsModelWraper) {
        // Only the first holder ever bound gets the layout manager, adapter and child binder
        // attached; later binds only refresh the shared list.
        if (!initialized) {
            initialized = true
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            holder.rv.layoutManager = layoutManager
            holder.rv.adapter = adapter
            adapter.register(RecommendBsModelWraper.RecommendBsModel::class.java, ChildViewBinder(activity))
            adapter.setItems(items)
        }
        // Clearing before refilling makes the list mirror the latest wrapper instead of growing on
        // each bind; notifyDataSetChanged then redraws every child.
        items.clear()

        item.recommendBsModel.forEach {
            items.add(it)
        }
        adapter.notifyDataSetChanged()
        // The change button is hidden whenever AppConfig reports isHide.
        holder.change.visibility = if (AppConfig.getInstance().isHide) View.GONE else View.VISIBLE
        // Opens the discovery tab of the home page and selects the FM page there
        holder.change.onClick {
            HomeTracker.trackChange()
            val service = Router.navigate("/homes/main")
            // The routed object is used only if it is a HomeService; otherwise the home routing is
            // skipped.
            val homeService = if (service is HomeService) service else null
            homeService?.routerHome(HomeTypeEnum.DISCOVERY_TAB, null)
            fmService?.setCurrentPosition(2)
        }
    }

    class ViewHolder(view: View?) : RViewHolder(view) {
        val rv: RecyclerView = getView(R.id.rv)
        val change: TextView = getView(R.id.change)

    }


    class ChildViewBinder(val activity: Activity) : ItemViewBinder<RecommendBsModelWraper.RecommendBsModel, ChildViewBinder.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val view = inflater.inflate(R.layout.home_recomm_bs_child_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: RecommendBsModelWraper.RecommendBsModel) {
            // The same backgroundImage appears twice: unblurred in the circle view through
            // ImageLoader, and through Glide in imgLeft with BlurTransformation(20, 1).
            ImageLoader.getInstance().display(activity, item.backgroundImage, holder.ivCircle, -1)
            Glide.with(activity)
                    .load(item.backgroundImage)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 1)))
                    .into(holder.imgLeft)

            holder.textLeft.text = item.name
            // playTotal is shown through StringUtils.formatCount rather than as a raw number.
            holder.countLeft.text = StringUtils.formatCount(item.playTotal)
            // Only the blurred image is clickable; a tap records the child click and then opens
            // the program.
            holder.imgLeft.setOnClickListener(object : OnViewClickListener() {
                override fun onViewClick(view: View?) {
                    HomeTracker.trackChildClick()
                    openProgram(item)
                }
            })

        }

        class ViewHolder(view: View?) : RViewHolder(view) {
            val imgLeft: ImageView = getView(R.id.img_left)
            val textLeft: TextView = getView(R.id.text_left)
            val countLeft: TextView = getView(R.id.count_left)
            val ivCircle: ImageView = getView(R.id.iv_circle)


        }

        fun openProgram(recommendBsModel: RecommendBsModelWraper.RecommendBsModel) {
            val bundle = Bundle().apply {
                // type must be a decimal integer string, because Integer.parseInt throws
                // NumberFormatException on anything else, including an empty string.
                putInt(KEY_TYPE, Integer.parseInt(recommendBsModel.type))
                putString(KEY_ALBUM_ID, recommendBsModel.id)
            }
            Router.navigate("/fm/live_list_program", bundle)
        }

    }

    /**
     * Bundle keys that openProgram uses to pass the program type and album id to the
     * "/fm/live_list_program" route.
     */
    companion object {
        const val KEY_TYPE = "key_type"
        const val KEY_ALBUM_ID = "key_album_id"

    }
}
