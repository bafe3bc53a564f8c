package com.lanvovo.dashi.me.course.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.me.R
import com.lanvovo.dashi.me.course.model.CourseModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import me.drakeet.multitype.ItemViewBinder

/**
 * 一门课程(专栏): 封面、标题、老师、价格或"已购买"、购买人数; 点击进入课程概述页
 */
class CourseItemViewBinder(private val showPurchased: Boolean) : ItemViewBinder<CourseModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder =
        RViewHolder(inflater.inflate(R.layout.me_course_item, parent, false))

    override fun onBindViewHolder(holder: RViewHolder, item: CourseModel) {
        loadImage(item.image, holder.getView(R.id.me_course_cover))
        holder.setText(R.id.me_course_title, item.title ?: "")
        holder.setText(R.id.me_course_teacher, item.nickname ?: "")
        val price = when {
            showPurchased -> holder.getString(R.string.me_course_purchased)
            item.isFree -> holder.getString(R.string.me_course_free)
            else -> holder.getString(R.string.me_course_price, item.price ?: "")
        }
        holder.setText(R.id.me_course_price, price)
        holder.setText(R.id.me_course_count, holder.getString(R.string.me_course_purchase_count, item.purchaseCount))
        holder.itemView.onClick {
            Router.navigate("/mine/course/detail", CourseDetailFragment.args(item.id))
        }
    }
}
