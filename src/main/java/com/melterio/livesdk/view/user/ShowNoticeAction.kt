/*
 * A click handler that pops up the room announcement as a NoticeDialog over the anchor info view.
 */
package com.melterio.livesdk.view.user

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.melterio.livesdk.R
import com.melterio.livesdk.dialog.NoticeDialog
import com.melterio.livesdk.model.im.IMRoomInfoModel

class ShowNoticeAction(
    val activity: FragmentActivity,
    val view: RoomUserAnchorInfoView,
    val liveRoomInfoModel: IMRoomInfoModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The popup is anchored to the tvNotice view, not the clicked view, with no dimmed
        // background; it shows the announcement held since construction.
        XPopup.Builder(activity)
            .atView(view.findViewById<BLTextView>(R.id.tvNotice))
            .hasShadowBg(false)
            .asCustom(NoticeDialog(activity, liveRoomInfoModel.announcement))
            .show()
    }
}
