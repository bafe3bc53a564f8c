/*
 * Click handler that asks the user to confirm in an XPopup dialog. Only after confirmation does it
 * pass the wheat view, activity and room info to one of RoomAudienceWheatView's two apply-seat
 * routines. Dismissing the dialog does nothing.
 */
package com.melterio.livesdk.view.user

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.model.im.IMRoomInfoModel

class ConfirmDownSeatClick(
    private val activity: FragmentActivity,
    private val view: RoomAudienceWheatView,
    private val roomInfo: IMRoomInfoModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        XPopup.Builder(activity)
            .asConfirm(
                activity.getString(R.string.live_sdk_tip),
                activity.getString(R.string.live_sdk_down_seat_tip)
            ) {
                // If the seat list model or its flag is null, the comparison with true fails, so
                // the normal routine runs unless continuous mode is positively set.
                if (LiveRoomManager.seatListModel?.isContinuousWheat == true) {
                    RoomAudienceWheatView.applySeatContinuous(
                        view,
                        activity,
                        roomInfo
                    )
                } else {
                    RoomAudienceWheatView.applySeatNormal(
                        view,
                        activity,
                        roomInfo
                    )
                }
            }
            .show()
    }
}
