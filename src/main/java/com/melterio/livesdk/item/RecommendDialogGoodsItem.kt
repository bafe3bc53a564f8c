package com.melterio.livesdk.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMGoodsModel
import com.melterio.livesdk.util.PriceUtil
import com.melterio.livesdk.view.rv.RViewHolder

/**
 * 主播推荐面板里的一件商品：勾选框表示是否已推荐，点击切换（onRecommend）。
 */
class RecommendDialogGoodsItem(
    private val context: Context,
    private val onRecommend: (IMGoodsModel) -> Unit
) : ItemViewBinder<IMGoodsModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder =
        RViewHolder(inflater.inflate(R.layout.live_sdk_dialog_recommend_goods_item, parent, false))

    override fun onBindViewHolder(holder: RViewHolder, item: IMGoodsModel) {
        holder.setText(R.id.titleTv, item.title)
        holder.setText(R.id.orderNumTv, context.getString(R.string.live_room_order_count, item.orderNum))
        PriceUtil.setPrice(context, item.finalPrice, holder.getView<TextView>(R.id.priceTv))
        val image = holder.getView<ImageView>(R.id.imageIv)
        Glide.with(image).load(item.image).into(image)
        val check = holder.getView<CheckBox>(R.id.recommendTv)
        check.isChecked = item.isRec == 1
        check.setOnClickListener {
            check.isChecked = item.isRec == 1
            onRecommend(item)
        }
    }
}
