/*
 * Binds one goods window product row with its title, final price, sort number and a rounded cover
 * image. Tapping the row reports the click and then opens the product's info URL through the SDK
 * host interface, using the activity given at construction.
 */
package com.melterio.livesdk.item

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.ext.showNotice
import com.melterio.livesdk.model.im.IMGoodsModel
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

/**
 * 商品橱窗内商品 Item
 */
class GoodsItem(val activity:FragmentActivity) : LayoutItemBinder<IMGoodsModel>() {
    override fun getLayoutId(): Int {
        return R.layout.live_sdk_goods_dialog_item
    }

    override fun bind(holder: RViewHolder, item: IMGoodsModel) {
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.price, item.finalPrice)
        holder.setText(R.id.tv_sort, item.recSort.toString())
        val ivCover = holder.getView(R.id.cover) as ImageView

        // The cover uses a corner radius of 20, larger than the radii used by the image and
        // teacher rows.
        LiveSdk.sdkInterface.loadRoundedCornersImageUrl(ivCover, item.image, 20)

        // The listener is replaced on each bind, so a recycled row always opens the URL of the
        // item bound last.
        holder.itemView.setOnClickListener {
            showNotice(
                "liveroom_goodswindow_goods_click",
                "直播间_商品橱窗_商品点击"
            )
            LiveSdk.sdkInterface.openUrl(activity,item.infoUrl)
        }
    }
}
