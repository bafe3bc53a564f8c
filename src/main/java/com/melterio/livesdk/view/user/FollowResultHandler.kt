/*
 * Handles a follow request's HttpModel result as a callback: success shows a toast, marks the room
 * view followed, hides its follow tip and raises its shown follower count by one, while failure
 * only shows a toast.
 */
package com.melterio.livesdk.view.user

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.http.HttpModel

class FollowResultHandler(
    private val roomView: RoomPreviewView
) : (HttpModel<Any>) -> Unit {

    override fun invoke(model: HttpModel<Any>) {
        if (model.isSuccess) {
            LiveSdk.sdkInterface.showToast(
                roomView.resources.getString(R.string.live_follow_success)
            )
            roomView.followed = true
            roomView.findViewById<TextView>(R.id.tvFollowTip).visibility = View.GONE
            // An empty count skips the increment and is passed on unchanged; otherwise the text is
            // parsed and raised by one, so "41" becomes "42".
            if (!TextUtils.isEmpty(roomView.followCount)) {
                roomView.followCount = "${roomView.followCount.toInt() + 1}"
            }
            roomView.updateFollowCount(roomView.followCount)
        } else {
            LiveSdk.sdkInterface.showToast(
                roomView.resources.getString(R.string.live_follow_fail)
            )
        }
    }
}
