/*
 * Binds a goods card in the live-room chat list: it picks a layout by room type, fills the title,
 * cover image, price and sold count from an IMGoodsModel, and makes the recommend button log a
 * tracking event and open the model's detail URL through the home service looked up from the
 * router.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.live.LiveRoomTracker
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.IMGoodsModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.router.Router
import com.lanvovo.dashi.consultservice.ConsultPriceUtils
import mmc.image.ImageLoader

class IMGoodsViewBinder(activity: BaseLingJiActivity, onClickAvatarListener: BaseViewBinder.ViewBinderCallback) : BaseViewBinder<IMGoodsModel, IMGoodsViewBinder.ViewHolder>(activity, onClickAvatarListener) {


    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): ViewHolder {
        // The room type is checked only when a holder is created, so holders already made keep the
        // layout they were inflated with.
        val resId = if (isVideoRoom()) R.layout.live_room_im_video_item_goods else R.layout.live_room_im_item_goods
        return ViewHolder(inflater.inflate(resId, viewGroup, false))
    }

    /**
     * Looked up once per binder; if the router returns null, a recommend click only records the
     * tracking event.
     */
    private val homeService: HomeService? = Router.getService("/homes/main") as HomeService?

    override fun onBindViewHolder(holder: ViewHolder, model: IMGoodsModel) {
        super.onBindViewHolder(holder, model)
        // The cast throws if the view's context is not an Activity.
        val activity = holder.priceView.context as Activity
        holder.titleView.text = model.title
        ImageLoader.getInstance().load(activity, model.icon, holder.coverView, -1)
        ConsultPriceUtils.setPrice(activity, model.finalPrice, holder.priceView)
        holder.buyCountView.text = holder.getString(R.string.live_room_sold_count, model.orderNum)

        // The listener is replaced on every bind, so a reused holder opens the URL of the model it
        // shows now.
        holder.recommendView.onClick {
            LiveRoomTracker.trackRecommendCardGoodsShow()
            homeService?.routerUrl(model.detailUrl)
        }
    }

    class ViewHolder(view: View?) : BaseViewBinder.ViewHolder(view) {
        val titleView: TextView = getView(R.id.title) as TextView
        val coverView: ImageView = getView(R.id.cover) as ImageView
        val buyCountView: TextView = getView(R.id.buy_count) as TextView
        val priceView: TextView = getView(R.id.price) as TextView
        val originPriceView: TextView = getView(R.id.origin_price) as TextView
        val recommendView: TextView = getView(R.id.recommend) as TextView

    }
}
