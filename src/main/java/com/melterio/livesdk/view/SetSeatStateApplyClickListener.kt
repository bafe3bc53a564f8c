/*
 * Click handler that asks for microphone permission through PermissionX and, only if it is
 * granted, has the wheat view apply to go up on a seat for this room. A refusal shows a toast
 * instead.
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

class SetSeatStateApplyClickListener(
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
                    // The apply call runs inside the permission callback, so it happens only after
                    // the user has answered.
                    wheatView.applyUpSeat(activity, roomInfo)
                } else {
                    Toast.makeText(activity, activity.getString(R.string.live_sdk_record_permission), Toast.LENGTH_SHORT).show()
                }
            }
    }
}
