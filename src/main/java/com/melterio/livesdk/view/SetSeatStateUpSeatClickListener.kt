/*
 * Click handler that requests microphone permission with PermissionX and, only when everything is
 * granted, asks the wheat view to put the user up on a seat in this room. Otherwise it shows a
 * permission toast.
 */
package com.melterio.livesdk.view

import android.Manifest
import com.permissionx.guolindev.PermissionX
import android.view.View
import android.widget.Toast
import com.melterio.livesdk.R
import com.melterio.livesdk.activity.LiveMainActivity
import com.melterio.livesdk.view.user.RoomAudienceWheatView
import com.melterio.livesdk.model.im.IMRoomInfoModel

class SetSeatStateUpSeatClickListener(
    private val activity: LiveMainActivity,
    private val wheatView: RoomAudienceWheatView,
    private val roomInfo: IMRoomInfoModel
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        PermissionX.init(activity)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // Unlike the apply listener, this calls upSeat directly rather than
                    // applyUpSeat.
                    wheatView.upSeat(activity, roomInfo)
                } else {
                    Toast.makeText(activity, activity.getString(R.string.live_sdk_record_permission), Toast.LENGTH_SHORT).show()
                }
            }
    }
}
