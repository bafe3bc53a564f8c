/*
 * Binds a recommended teacher card shown after a live session. Its rounded cover comes from
 * newCover with radius 8, and a tap hands the teacher to the SDK host interface.
 */
package com.melterio.livesdk.item

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMOverLiveModel
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

class RecommendTeacherItem(private val activity: FragmentActivity) :
    LayoutItemBinder<IMOverLiveModel.RecommendTeacherModel>() {
    override fun getLayoutId(): Int {
        return R.layout.live_sdk_live_over_recommend_teacher_item
    }

    override fun bind(holder: RViewHolder, item: IMOverLiveModel.RecommendTeacherModel) {
        LiveSdk.sdkInterface.loadRoundedCornersImageUrl(
            holder.getView(R.id.ivCover) as ImageView,
            item.newCover,
            8
        )
        // onTeacherSelected runs before finish, so the host receives the chosen teacher while the
        // activity is still alive, and the current screen closes after that.
        holder.itemView.setOnClickListener {
            LiveSdk.sdkInterface.onTeacherSelected(activity, item)
            activity.finish()
        }
    }
}
