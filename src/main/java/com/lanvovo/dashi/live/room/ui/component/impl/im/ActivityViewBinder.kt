/*
 * Renders an IM activity message as a row with a cover, a title and a description. Tapping the row
 * passes the message's link to the home service found through the router. The layout is chosen
 * from isVideoStyle, inherited from BaseViewBinder.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.IMActivityModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.router.Router

class ActivityViewBinder(activity: BaseLingJiActivity, onClickAvatarListener: BaseViewBinder.ViewBinderCallback) :
        BaseViewBinder<IMActivityModel, ActivityViewBinder.ViewHolder>(activity, onClickAvatarListener) {

    /**
     * Lazy, so the router lookup happens on the first tap; if no service is found, taps do
     * nothing.
     */
    private val mHomeService: HomeService? by lazy {
        Router.getService("/homes/main") as HomeService?
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Both layouts must contain the cover, title and hint ids that ViewHolder looks up.
        val itemView = inflater.inflate(if (isVideoStyle) R.layout.live_room_im_video_item_activity else R.layout.live_room_im_item_activity, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: IMActivityModel) {
        super.onBindViewHolder(holder, item)
        item.image.loadImage(holder.cover)
        holder.title.text = item.title
        holder.hint.text = item.desc
        // The handler is set again on every bind, so a recycled row opens the link of the item it
        // currently shows.
        holder.itemView.onClick {
            mHomeService?.routerUrl(item.link)
        }
    }

    class ViewHolder(itemView: View) : BaseViewBinder.ViewHolder(itemView) {
        val cover: ImageView = getView(R.id.cover)
        val title: TextView = getView(R.id.title)
        val hint: TextView = getView(R.id.hint)
    }
}
