/*
 * Click handler that starts a one-to-one consult only when the activity's seat list is empty and
 * microphone permission is granted. It requests RECORD_AUDIO through PermissionX; if everything is
 * granted it opens the consult dialog with the room's per-minute price, the host uid and the free
 * time, and otherwise it shows a permission toast.
 */
package com.melterio.livesdk.view

import android.Manifest
import com.permissionx.guolindev.PermissionX
import android.view.View
import android.widget.Toast
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.activity.LiveMainActivity
import com.melterio.livesdk.dialog.OneToOneConsultDialog
import com.melterio.livesdk.model.im.IMRoomInfoModel

class SetDataClickListener(private val activity: LiveMainActivity, private val roomInfo: IMRoomInfoModel) : (View) -> Unit {
    override fun invoke(it: View) {
        val seatModel = activity.getSeatModel()
        // Only an empty seat list means the host is free for a consult
        if (seatModel?.list?.isEmpty() == true) {
            PermissionX.init(activity)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        OneToOneConsultDialog.showDialog(
                            activity,
                            roomInfo.voc.conf.vocMinutePrice.toFloat(),
                            roomInfo.hostInfo.uid,
                            roomInfo.vocFreeTime
                        )
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.live_sdk_record_permission), Toast.LENGTH_SHORT).show()
                    }
                }
        } else {
            // This branch is also taken when the seat model or its list is null, because the ==
            // true check treats null as not empty.
            LiveSdk.sdkInterface.showToast(activity.getString(R.string.live_sdk_teacher_is_serviceing))
        }
    }
}
