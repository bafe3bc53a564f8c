/*
 * Shows recommended live rooms as list rows, each with a cover image and title, and turns a tap on
 * a row into a LiveInfoModel that goes to the block passed in. onCreateViewHolder sets up the
 * click handler once for each row, and onBindViewHolder stores the shown item on the holder. A
 * recycled row therefore reports whatever item it last displayed. Click handling stops when
 * mLifecycleOwner's lifecycle ends.
 */
package com.lanvovo.dashi.live.room

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.ui.dialog.ExitRecommendLiveDialog
import com.lanvovo.dashi.service.live.LiveInfoModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import me.drakeet.multitype.ItemViewBinder
import mmc.image.ImageLoader

/**
 * mActivity is used only as the image-loading context, and block receives one LiveInfoModel for
 * each tap.
 */
class RecommendLiveViewBinder(
        private val mActivity: FragmentActivity,
        mLifecycleOwner: LifecycleOwner,
        val block: (LiveInfoModel) -> Unit
) : ItemViewBinder<ExitRecommendLiveDialog.RecommendLiveModel, RecommendLiveViewBinder.ViewHolder>() {

    private val mLifecycleOwner: LifecycleOwner = mLifecycleOwner

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val context = inflater.context
        val itemView = inflater.inflate(R.layout.live_room_live_recommend_item, parent, false)
        val holder = ViewHolder(context, itemView)
        // One click subscription per row, ended with mLifecycleOwner; it reads the row's current item.
        RxUtil.clicks(holder.itemView).`as`(RxLifecycleUtil.bindLifecycle(mLifecycleOwner)).subscribe {
            // If the row is tapped before its first bind, item is still null and the tap is
            // ignored.
            val itemModel = holder.item ?: return@subscribe
            // Only id, liveId and imGroupId are copied over, and the other LiveInfoModel fields
            // keep whatever the no-argument constructor sets.
            val live = LiveInfoModel().apply {
                id = itemModel.id
                liveId = itemModel.liveId
                imGroupId = itemModel.imGroupId
            }
            block.invoke(live)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, itemModel: ExitRecommendLiveDialog.RecommendLiveModel) {
        // R.drawable.base_def_img_rect is passed as the default image for the cover.
        ImageLoader.getInstance().display(mActivity, itemModel.newCover, holder.cover, R.drawable.base_def_img_rect)
        holder.title.text = itemModel.title
        // The row's click subscription reads this item when tapped.
        holder.item = itemModel
    }

    class ViewHolder(context: Context?, itemView: View?) : RViewHolder(context, itemView) {
        val cover: ImageView = getView(R.id.cover)
        val title: TextView = getView(R.id.title)
        /**
         * This stays null until onBindViewHolder runs for the row.
         */
        var item: ExitRecommendLiveDialog.RecommendLiveModel? = null
    }
}
