/*
 * Click handler that shows an XPopup confirmation before leaving a seat, and only on confirm
 * chooses which down-seat call the wheat view makes.
 */
package com.melterio.livesdk.view

import android.view.View
import com.lxj.xpopup.XPopup
import com.melterio.livesdk.R
import com.melterio.livesdk.activity.LiveMainActivity
import com.melterio.livesdk.view.user.RoomAudienceWheatView
import com.melterio.livesdk.model.im.IMRoomInfoModel

class SetSeatStateClickListener(
    private val activity: LiveMainActivity,
    private val wheatView: RoomAudienceWheatView,
    private val roomInfo: IMRoomInfoModel
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        XPopup.Builder(activity)
            .asConfirm(activity.getString(R.string.live_sdk_tip), activity.getString(R.string.live_sdk_down_seat_tip)) {
                // A null seat model counts as not continuous, so the plain downSeat path is taken.
                if (activity.getSeatModel()?.isContinuousWheat == true) {
                    wheatView.continuousDownSeat(activity, roomInfo)
                } else {
                    wheatView.downSeat(activity, roomInfo)
                }
            }.show()
    }
}
