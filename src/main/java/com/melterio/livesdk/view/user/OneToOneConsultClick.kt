/*
 * Click handler for one-to-one consultation. It records a tracking event on every click, then
 * opens the consult dialog with the host's per-minute price, uid and free time, or shows a toast
 * instead.
 */
package com.melterio.livesdk.view.user

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.ext.trackEvent
import com.melterio.livesdk.dialog.OneToOneConsultDialog

class OneToOneConsultClick(private val activity: FragmentActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        trackEvent(
            "liveroom_1v1",
            "直播间_1对1咨询"
        )
        // Only a non-null, empty seat list opens the dialog; a null model or null list goes to the
        // toast branch.
        if (LiveRoomManager.seatListModel?.list?.isEmpty() == true) {
            // The room info model is asserted non-null, so a null model makes this click throw.
            OneToOneConsultDialog.showDialog(
                activity,
                LiveRoomManager.roomInfoModel!!.voc.conf.vocMinutePrice.toFloat(),
                LiveRoomManager.roomInfoModel!!.hostInfo.uid,
                LiveRoomManager.roomInfoModel!!.vocFreeTime
            )
        } else {
            LiveSdk.sdkInterface.showToast(
                activity.getString(R.string.live_sdk_teacher_is_serviceing)
            )
        }
    }
}
