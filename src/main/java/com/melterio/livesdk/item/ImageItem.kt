/*
 * Shows a chat image message as a rounded thumbnail and opens a full-size viewer on tap.
 * BaseItem's common binding runs first. The thumbnail then loads from thumb.url with radius 16,
 * and a click shows an XPopup viewer that loads large.url.
 */
package com.melterio.livesdk.item

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMImageModel
import com.melterio.livesdk.view.rv.RViewHolder

/**
 * 点击大图显示
 */
class ImageItem(context: FragmentActivity) : BaseItem<IMImageModel>(context) {
    override fun bind(
        holder: RViewHolder,
        item: IMImageModel
    ) {
        super.bind(holder, item)
        val imageView = holder.getView(R.id.ivImage) as ImageView
        LiveSdk.sdkInterface.loadRoundedCornersImageUrl(imageView,item.thumb.url,16)
        imageView.setOnClickListener {
            // The thumbnail view is passed as the viewer's source view, which ties the popup to
            // that on-screen image, and SmartGlideImageLoader fetches the large URL.
            XPopup.Builder(holder.getContext())
                .asImageViewer(
                    imageView,
                    item.large.url,
                    SmartGlideImageLoader()
                )
                .show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.live_sdk_image_item
    }
}
