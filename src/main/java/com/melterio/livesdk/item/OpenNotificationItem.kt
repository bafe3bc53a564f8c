/*
 * Binds a card that asks the user to turn on notifications, showing a name and avatar with a
 * default-avatar fallback. Tapping the open button checks the system notification state at tap
 * time, not at bind time. If notifications are already on, it only shows a toast. Otherwise it
 * records a notice event and sends the user to the notification settings screen.
 */
package com.melterio.livesdk.item

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.ext.showNotice
import com.melterio.livesdk.model.im.OpenNotificationModel
import com.melterio.livesdk.util.NotificationHelper
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

class OpenNotificationItem(val context: FragmentActivity) :
    LayoutItemBinder<OpenNotificationModel>() {

    override fun getLayoutId(): Int {
        return R.layout.live_sdk_room_open_notification_item
    }

    override fun onBindViewHolder(holder: RViewHolder, item: OpenNotificationModel) {
        holder.setText(R.id.tvName, item.name)
        LiveSdk.sdkInterface.loadAvatar(
            holder.getView(R.id.ivAvatar),
            item.avatar,
            R.drawable.live_default_avatar
        )
        holder.getView<View>(R.id.openTv).setOnSingleClickListener {
            val notificationHelper = NotificationHelper
            // Because this is checked on every tap, a user who enables notifications in settings
            // and comes back gets the toast on the next tap instead of being sent to settings
            // again.
            if (notificationHelper.isNotificationEnabled(context)) {
                LiveSdk.sdkInterface.showToast(context.getString(R.string.live_sdk_notification_open))
            } else {
                // The event is recorded before the settings screen opens, so it is logged even if
                // the user leaves settings without enabling anything.
                showNotice("liveroom_inform_card_open", "直播间_消息通知卡片_开启")
                notificationHelper.openNotificationSettings(context)
            }
        }
    }
}
