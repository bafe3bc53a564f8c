/*
 * Click handler that opens the anchor info dialog for the room host's uid.
 */
package com.melterio.livesdk.view.user

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.dialog.AnchorInfoDialog
import com.melterio.livesdk.model.im.IMRoomInfoModel

class ConnectAnchorInfoClick(
    private val model: IMRoomInfoModel,
    private val activity: FragmentActivity
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        // When the room model marks the current user as the anchor, the click does nothing.
        if (!model.isAnchor) {
            AnchorInfoDialog.getAnchorInfo(activity, model.hostInfo.uid)
        }
    }
}
