package com.lanvovo.dashi.topic.treehole.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.topic.R
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import me.drakeet.multitype.ItemViewBinder

/**
 * 帖子的图片格子: 一张缩略图; showMore 时第三张上标出未显示的张数(共 total 张); 点击把位置交给 clickPhoto
 */
class PhotosViewBinder(private val activity: Activity, private val showMore: Boolean, private val total: Int,
                       private val clickPhoto: (Int) -> Unit) : ItemViewBinder<String, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder =
            RViewHolder(inflater.inflate(R.layout.topic_tree_hole_photo_item, parent, false))

    override fun onBindViewHolder(holder: RViewHolder, item: String) {
        loadImage(item, holder.getView(R.id.photoIv))
        val position = holder.adapterPosition
        val more = total - 3
        if (showMore && position == 2 && more > 0) {
            holder.setVisible(R.id.photoMoreTv, true)
            holder.setText(R.id.photoMoreTv, "+$more")
        } else {
            holder.setVisible(R.id.photoMoreTv, false)
        }
        holder.itemView.onClick {
            clickPhoto(holder.adapterPosition)
        }
    }
}
