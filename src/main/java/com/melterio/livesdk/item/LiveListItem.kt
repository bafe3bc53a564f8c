/*
 * Binds one live-room row of a recycler list, showing the title and username joined by four dashes
 * and wiring two click handlers. Tapping the row opens the room as host or as viewer. Which one
 * depends on whether the user id stored in MMKV equals the room's uid. The call button starts a
 * call to that uid.
 */
package com.melterio.livesdk.item

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.LiveListInfoModel
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

class LiveListItem(val activity: Activity) : LayoutItemBinder<LiveListInfoModel>() {

    override fun getLayoutId() = R.layout.live_sdk_live_list_item

    override fun onBindViewHolder(holder: RViewHolder, item: LiveListInfoModel) {

        holder.setText(R.id.titleTv, "${item.title}----${item.username}")

        holder.itemView.setOnSingleClickListener {
            // Id of the logged-in user, compared with the room owner's id
            val userId = MMKV.defaultMMKV().getString("userId", "")
            if (userId == item.uid) {
                LiveSdk.startTeacherLive(activity, item.id)
            } else {
                LiveSdk.startUserLive(activity, item.id, 18)
            }
        }

        holder.getView<View>(R.id.callBtn).setOnSingleClickListener {
            // The activity passed to the constructor must be a FragmentActivity here, or this cast
            // throws ClassCastException when the button is tapped.
            LiveSdk.goToCall(activity as FragmentActivity, item.uid)
        }
    }
}
