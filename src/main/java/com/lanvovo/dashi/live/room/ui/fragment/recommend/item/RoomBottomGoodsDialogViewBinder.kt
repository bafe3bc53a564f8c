/*
 * Binds IMGoodsModel items to rows of a multitype list. onCreateViewHolder inflates one row
 * layout, and the ViewHolder looks up its views once. onBindViewHolder then fills the title,
 * cover, prices, sold count, sort badge and vote label from the item. Each row's button hands its
 * item to the callback given to the constructor.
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
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.noober.background.view.BLTextView
import mmc.image.ImageLoader
import me.drakeet.multitype.ItemViewBinder
open class RoomBottomGoodsDialogViewBinder(
    callBack: (IMGoodsModel) -> Unit,
) : ItemViewBinder<IMGoodsModel, RoomBottomGoodsDialogViewBinder.ViewHolder>() {
    /**
     * Invoked with the bound item each time a row's recommend button is tapped.
     */
    val clickCallback: (IMGoodsModel) -> Unit = callBack
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup,
    ): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.live_room_bottom_recomm_goods_dialog_item, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: IMGoodsModel) {
        // The view's context must be an Activity; the cast throws otherwise.
        val context = holder.priceView.context as Activity

        holder.titleView.text = item.title
        ImageLoader.getInstance()
            .display(context, item.image, holder.coverView, -1)

        holder.priceView.tag = "TAG"
        holder.originPriceView.tag = "TAG"
        ConsultPriceUtils.setPrice(
            context,
            item.finalPrice,
            item.yqwPrice,
            holder.priceView,
            holder.originPriceView
        )
        holder.buyCountView.text = holder.getString(
            R.string.live_room_sold_count, item.soldTotal.toString()
        )
        // The listener is replaced on every bind, so a recycled row reports its current item.
        // setData() runs before the callback, so the callback sees its effect.
        holder.recommendView.onClick {
            item.setData()
            clickCallback.invoke(item)
        }
        holder.recommendView.text = holder.getString(R.string.base_buy_now)
        // A recSort of 0 hides the badge; a value such as 3 shows the text "3".
        if (item.recSort == 0) {
            holder.setVisible(R.id.tv_sort, false)
        } else {
            holder.setVisible(R.id.tv_sort, true)
            holder.setText(R.id.tv_sort, item.recSort.toString())
        }
        // Zero or negative giveVote hides the label, but its text is still set below.
        holder.presentedMoreVoteView.visibility = if (item.giveVote > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.presentedMoreVoteView.text =
            holder.getString(R.string.live_presented_more_vote, item.giveVote)
    }

    /**
     * Views are resolved once at construction and reused on every bind.
     */
    class ViewHolder(view: View?) : RViewHolder(view) {
        val titleView: TextView = getView(R.id.title)
        val coverView: ImageView = getView(R.id.cover)
        val buyCountView: TextView = getView(R.id.buy_count)
        val priceView: TextView = getView(R.id.price)
        val originPriceView: TextView = getView(R.id.origin_price)
        val recommendView: TextView = getView(R.id.recommend)
        val presentedMoreVoteView: BLTextView = getView(R.id.tv_presented_more_vote)
    }
}
