/*
 * Anchor-side menu view: once setData binds an activity and a room, it reports the room's camera
 * state to the server at once and then every five minutes, and wires the share and close buttons.
 * The close button opens a CloseRoomDialog. Its close action asks the server to close the live,
 * and only on success stops LiveService, leaves the IM group and finishes the activity. Its cancel
 * action calls ImController.onRoomClosed and the caller's refresh. The repeating timer is
 * cancelled when the view detaches.
 */
package com.melterio.livesdk.view.anchor

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.ImController
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.dialog.CloseRoomDialog
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.ext.showNotice
import com.melterio.livesdk.http.LiveApiViewModel
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.service.LiveService

/**
 * 主播房间右侧菜单按钮（分享、关闭房间）
 */
class RoomAnchorRightMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.live_sdk_room_anchor_right_menu_view, this, true)
    }

    private val liveApiViewModel = LiveApiViewModel()
    private var timer: CountDownTimer? = null
    fun setData(activity: FragmentActivity, roomInfo: IMRoomInfoModel, refresh: () -> Unit) {
        // 每5分钟重新上报一次房间状态
        timer = object : CountDownTimer(5 * 60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() {
                // The status is 1 when the camera is muted and 0 otherwise. It is read fresh at
                // each report, so later mute changes are picked up.
                liveApiViewModel.updateRoomStatus(
                    roomInfo.id, if (LiveRoomManager.isCameraMuted()) 1 else 0
                ) {}
                timer?.start()
            }
        }
        timer?.start()

        // This first report goes out immediately instead of after the first five-minute wait.
        liveApiViewModel.updateRoomStatus(roomInfo.id, if (LiveRoomManager.isCameraMuted()) 1 else 0) {}

        findViewById<ImageView>(R.id.ivShare).setOnSingleClickListener {
            showNotice("liveroom_share", "直播间_分享")
            LiveSdk.sdkInterface.shareLive(activity, roomInfo)
        }

        findViewById<ImageView>(R.id.ivExitRoom).setOnSingleClickListener {
            showNotice("liveroom_close", "直播间_关闭")
            // The refresh callback is reached only through the dialog's closeCancelAction.
            clickClose(activity, roomInfo) {
                refresh()
            }
        }
    }

    fun clickClose(activity: FragmentActivity, roomInfo: IMRoomInfoModel,refresh: () -> Unit) {
        XPopup.Builder(activity)
            .asCustom(CloseRoomDialog(activity, closeAction = {
                requestCloseLive(activity, roomInfo.liveId, roomInfo.imGroupId)
            }, closeCancelAction = {
                ImController.onRoomClosed { }
                refresh()
            })
            ).show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here ends the restart loop in onFinish, which would otherwise keep reporting
        // after the view is gone.
        timer?.cancel()
    }

    /**
     * 通知服务器关闭房间，成功后关闭服务并退出房间
     */
    private fun requestCloseLive(activity: FragmentActivity, liveId: String, imGroupId: String) {
        liveApiViewModel.closeLive(liveId) {
            // A failed close response does nothing, so the service keeps running and the activity
            // stays open.
            if (it.isSuccess()) {
                stopLiveAndExit(activity,imGroupId)
            }
        }
    }

    /**
     * 停止直播服务并退出房间
     */
    private fun stopLiveAndExit(activity: FragmentActivity, imGroupId: String) {
        activity.stopService(Intent(activity, LiveService::class.java))
        ImController.exitRoom(imGroupId)
        activity.finish()
    }


}
