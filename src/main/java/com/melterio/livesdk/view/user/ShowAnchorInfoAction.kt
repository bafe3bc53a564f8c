/*
 * A click handler that opens the anchor info dialog for the room host. The host uid is read from
 * LiveController at click time.
 */
package com.melterio.livesdk.view.user

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.dialog.AnchorInfoDialog

/**
 * <pre>
 * 显示主播信息弹窗
 * </pre>
 */
class ShowAnchorInfoAction(
    val activity: FragmentActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Room info must be loaded before the click, because the !! throws if mIMRoomInfoModel is
        // null.
        AnchorInfoDialog.getAnchorInfo(
            activity,
            LiveController.mIMRoomInfoModel!!.hostInfo.uid
        )
    }

}
