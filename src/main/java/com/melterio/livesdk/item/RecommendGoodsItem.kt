/*
 * Fills one recommended-goods row from an IMGoodsModel, showing a rounded cover image, the title,
 * the final price and the order count. Only the buy button gets a click listener, and it passes
 * the item's detailUrl to the SDK interface's showShare.
 */
package com.melterio.livesdk.item

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMGoodsModel
import com.melterio.livesdk.util.PriceUtil
import com.melterio.livesdk.view.rv.RViewHolder

@SuppressLint("SetTextI18n")
class RecommendGoodsItem(context: FragmentActivity) :
    BaseItem<IMGoodsModel>(context) {

    override fun getLayoutId(): Int {
        return R.layout.live_sdk_room_recommend_goods_item
    }

    private fun onBuyClick(item: IMGoodsModel, view: View) {
        LiveSdk.getSdkInterface()
            .showShare(activity, item.detailUrl)
    }

    override fun onBind(holder: RViewHolder, item: IMGoodsModel) {
        super.onBind(holder, item)
        // Image loading is delegated to the SDK interface, and the corner value 8 is given in
        // whatever unit that loader uses.
        LiveSdk.getSdkInterface().loadRoundedCornersImageUrl(
            holder.getView<ImageView>(R.id.ivCover),
            item.icon, 8
        )
        holder.getView<TextView>(R.id.tvTitle).text =
            item.title
        PriceUtil.setPrice(
            activity,
            item.finalPrice,
            holder.getView(R.id.tvPrice)
        )
        holder.getView<TextView>(R.id.tvOrderCount).text =
            holder.getString(R.string.live_room_order_count, item.orderNum)
        holder.getView<BLTextView>(R.id.tvBuyNow).apply {
            // The click is bound to the buy button only, so taps elsewhere on the row do nothing
            // here.
            setOnClickListener {
                onBuyClick(item, it)
            }
        }
    }
}
