/*
 * Binds each IMGoodsModel in a multitype list to a goods card row: the binder inflates the card
 * layout into the nested ViewHolder, which looks up the card's views once, and onBindViewHolder
 * fills them on every bind. Tapping the title opens the item's info URL through the home service.
 * Tapping the recommend button calls setData on the item and passes it to the callBack given by
 * the owner.
 */
package com.lanvovo.dashi.live.room.ui.fragment.recommend.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.consultservice.ConsultPriceUtils
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.IMGoodsModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import me.drakeet.multitype.ItemViewBinder
import mmc.image.ImageLoader

class RoomGoodsViewBinder(val callBack: (IMGoodsModel) -> Unit) : ItemViewBinder<IMGoodsModel, RoomGoodsViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.live_room_recomm_goods_item, parent, false)
        return ViewHolder(view)
    }

    // 重写绑定数据
    override fun onBindViewHolder(holder: ViewHolder, item: IMGoodsModel) {
        val context = holder.price.context
        // The cast assumes the row's context is an Activity; any other context throws
        // ClassCastException here.
        val activity = context as Activity
        // A title of "Tea" is shown as "Tea>".
        holder.title.text = item.title + ">"
        holder.title.onClick {
            // The service is looked up on each click, not at bind time.
            val service = Router.getService("/homes/main") as HomeService
            service.routerUrl(item.infoUrl)
        }
        ImageLoader.getInstance().display(
            activity,
            item.image,
            holder.cover,
            -1
        )
        holder.price.tag = "TAG"
        holder.originPrice.tag = "TAG"
        ConsultPriceUtils.setPrice(activity, item.finalPrice, item.yqwPrice, holder.price, holder.originPrice)
        holder.buyCount.text = holder.getString(R.string.live_room_sold_count, item.soldTotal.toString())


        // Listeners are set again on every bind, so a recycled row acts on its current item.
        holder.recommend.onClick {
            item.setData()
            callBack(item)
        }
        // Only isRec equal to 1 shows the cancel label on gray; every other value shows the
        // recommend label on orange.
        if (item.isRec == 1) {
            holder.recommend.text = holder.getString(R.string.live_room_recommend_shop_cancel)
            holder.recommend.setBackgroundResource(R.drawable.base_cornes_gray_22)
        } else {
            holder.recommend.setBackgroundResource(R.drawable.base_cornes_orange_deep_22)
            holder.recommend.text = holder.getString(R.string.live_room_recommend_shop)
        }
        // A recSort of 0 hides the badge; any other value shows it, so 3 displays "3".
        if (item.recSort == 0) {
            holder.setVisible(R.id.tv_sort, false)
        } else {
            holder.setVisible(R.id.tv_sort, true)
            holder.setText(R.id.tv_sort, item.recSort.toString())
        }


    }

    class ViewHolder(view: View) : RViewHolder(view) {
        val title: TextView = getView(R.id.title)
        val cover: ImageView = getView(R.id.cover)
        val buyCount: TextView = getView(R.id.buy_count)
        val price: TextView = getView(R.id.price)
        val originPrice: TextView = getView(R.id.origin_price)
        val recommend: TextView = getView(R.id.recommend)
    }
}
