/*
 * Click handler that opens the audience info dialog. The room info is read from the connect info
 * view on each click, not when the handler is built.
 */
package com.melterio.livesdk.view.user

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.dialog.AudienceInfoDialog
import com.melterio.livesdk.view.RoomConnectInfoView

class ConnectAudienceInfoClick(
    private val activity: FragmentActivity,
    private val connectInfoView: RoomConnectInfoView
) : (View) -> Unit {
    override fun invoke(it: View) {
        AudienceInfoDialog.showDialog(
            activity,
            RoomConnectInfoView.getRoomInfo(connectInfoView)
        )
    }
}
