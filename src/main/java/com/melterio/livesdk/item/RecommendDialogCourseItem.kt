package com.melterio.livesdk.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMClassModel
import com.melterio.livesdk.util.PriceUtil
import com.melterio.livesdk.view.rv.RViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 主播推荐面板里的一门课程：点“推荐”把课程卡片发到公屏（onRecommend）。
 */
class RecommendDialogCourseItem(
    private val context: Context,
    private val onRecommend: (IMClassModel) -> Unit
) : ItemViewBinder<IMClassModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder =
        RViewHolder(inflater.inflate(R.layout.live_sdk_dialog_recommend_course_item, parent, false))

    override fun onBindViewHolder(holder: RViewHolder, item: IMClassModel) {
        holder.setText(R.id.titleTv, item.title)
        holder.setText(R.id.peopleTv, context.getString(R.string.live_remain_count, " ${item.restNum}"))
        val start = (item.startAt.toLongOrNull() ?: 0L) * 1000L
        holder.setText(R.id.timeTv, SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date(start)))
        PriceUtil.setPrice(context, item.finialPrice, holder.getView<TextView>(R.id.priceTv))
        holder.getView<TextView>(R.id.recommendTv).setOnClickListener { onRecommend(item) }
    }
}
