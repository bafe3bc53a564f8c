/*
 * Binds tool entries into a list: each row loads the item's icon as its cover image and, on tap,
 * logs a tracking event before passing the item's action to the home service. The service is
 * looked up through the router only on the first tap and then reused by this binder.
 */
package com.lanvovo.dashi.home.tools.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.service.discovery.model.ToolsModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router

/**
 * 工具页 item - 封面图，点击执行对应的 action
 */
class ToolsPageViewBinder : ItemViewBinder<ToolsModel, RViewHolder>() {

    private val homeServiceLazy = lazy {
        Router.getService("/homes/main") as HomeService
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.home_tools_page_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: ToolsModel) {
        loadImage(item.icon, holder.getView<ImageView>(R.id.iv_cover), -1)
        // The listener captures this item and is replaced on every bind, so a recycled row never
        // runs the previous item's action.
        holder.itemView.onClick {
            // 统一打点
            EventTracker.onEvent(
                    item.digPointEvent,
                    item.digPointLabel,
                    hashMapOf(
                            "grade" to UserCenter.getGrade().toString(),
                            "is_new" to if (UserCenter.isNewUser()) "1" else "0"
                    )
            )
            // This runs after the tracking call, so the event is logged even when the action
            // leaves the page.
            getHomeService().msgHandle(item.action, item.actionContent.toString())
        }
    }

    private fun getHomeService() = homeServiceLazy.value

}
