/*
 * Binds an IMGoodsModel into one row of a multitype list built from
 * live_room_recomm_goods_dialog_item. onCreateViewHolder inflates the row, and ViewHolder looks up
 * its views once. onBindViewHolder then fills the title, cover, price pair, sold count, sort badge
 * and extra-vote label. A tap calls the item's setData and then passes the item to the
 * constructor's callback.
 */
package com.lanvovo.dashi.live.room.ui.fragment.recommend.item

import me.drakeet.multitype.ItemViewBinder
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.consultservice.ConsultPriceUtils
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.IMGoodsModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.noober.background.view.BLTextView
import mmc.image.ImageLoader

open class RoomGoodsDialogViewBinder(callBack: (IMGoodsModel) -> Unit) :
    ItemViewBinder<IMGoodsModel, RoomGoodsDialogViewBinder.ViewHolder>() {

    val callBack: (IMGoodsModel) -> Unit = callBack
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(R.layout.live_room_recomm_goods_dialog_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: IMGoodsModel) {
        // The holder's context is cast to Activity, so the list must be inflated from an Activity
        // context or this cast throws.
        val activity = holder.price.context as Activity
        holder.title.text = item.title
        ImageLoader.getInstance().load(activity, item.image, holder.cover, -1)
        //设置价格控件的tag
        holder.price.tag = "TAG"
        holder.originPrice.tag = "TAG"
        ConsultPriceUtils.setPrice(activity, item.finalPrice, item.yqwPrice, holder.price, holder.originPrice)
        holder.buyCount.text = holder.getString(R.string.live_room_sold_count, item.soldTotal.toString())
        // Each bind replaces the listener, so a recycled row reports its current item. setData
        // runs before the callback, which sees the item after that call.
        holder.itemView.onClick {
            item.setData()
            callBack.invoke(item)
        }
        holder.recommend.text = holder.getString(R.string.base_buy_now)
        // A recSort of 0 hides the badge. Any other value, for example 3, shows "3".
        if (item.recSort == 0) {
            holder.setVisible(R.id.tv_sort, false)
        } else {
            holder.setVisible(R.id.tv_sort, true)
            holder.setText(R.id.tv_sort, item.recSort.toString())
        }
        // If giveVote is 0 or less, the label is hidden. Its text is set either way.
        holder.presentedMoreVote.visibility = if (item.giveVote > 0) View.VISIBLE else View.GONE
        holder.presentedMoreVote.text = holder.getString(R.string.live_presented_more_vote,item.giveVote)
    }

    /**
     * Views are looked up once per holder. Each cast throws if the layout's view has a different
     * type.
     */
    class ViewHolder(view: View?) : RViewHolder(view) {
        val title: TextView = getView(R.id.title) as TextView
        val cover: ImageView = getView(R.id.cover) as ImageView
        val buyCount: TextView = getView(R.id.buy_count) as TextView
        val price: TextView = getView(R.id.price) as TextView
        val originPrice: TextView = getView(R.id.origin_price) as TextView
        val recommend: TextView = getView(R.id.recommend) as TextView
        val presentedMoreVote: BLTextView = getView(R.id.tv_presented_more_vote) as BLTextView

    }

}
