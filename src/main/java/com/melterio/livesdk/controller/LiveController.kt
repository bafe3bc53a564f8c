package com.melterio.livesdk.controller

import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.http.LiveApiViewModel
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.model.im.IMSeatListModel
import com.melterio.livesdk.model.im.IMSendUserModel
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 当前直播间的状态：房间信息、麦位、自己的身份，以及麦克风 / 摄像头开关。
 * 音视频引擎在这里不推流、不出声，开关只记录状态。
 */
object LiveController {

    /** 当前房间信息，进房后由 IM 下发。 */
    var mIMRoomInfoModel: IMRoomInfoModel? = null

    /** 当前麦位列表。 */
    var seatListModel: IMSeatListModel? = null

    /** 自己作为 IM 消息发送者的资料。 */
    var sendUserModel: IMSendUserModel = IMSendUserModel()

    val apiViewModel: LiveApiViewModel by lazy { LiveApiViewModel() }

    var isMicEnabled: Boolean = false
        private set

    var isCameraEnabled: Boolean = false
        private set

    /** 摄像头画面被关掉（摄像头还开着，只是不发画面）。 */
    var isCameraMuted: Boolean = false
        private set

    var isFrontCamera: Boolean = true
        private set

    /** 连麦时开关麦克风（roomId 为当前房间）。 */
    fun openMic(activity: FragmentActivity, open: Boolean, roomId: String) {
        isMicEnabled = open
    }

    fun muteLocalAudio(mute: Boolean) {
        isMicEnabled = !mute
    }

    fun muteLocalVideo(mute: Boolean, view: TXCloudVideoView) {
        isCameraEnabled = !mute
        isCameraMuted = mute
    }

    fun setCameraEnabled(enabled: Boolean, view: TXCloudVideoView) {
        isCameraEnabled = enabled
        if (!enabled) isCameraMuted = false
    }

    fun startLocalPreview(activity: FragmentActivity, view: TXCloudVideoView) {
        isCameraEnabled = true
    }

    /** 切换前后摄像头。 */
    fun toggleCamera() {
        isFrontCamera = !isFrontCamera
    }

    /** 离开房间：清掉房间状态。 */
    fun clear() {
        mIMRoomInfoModel = null
        seatListModel = null
        isMicEnabled = false
        isCameraEnabled = false
        isCameraMuted = false
        isFrontCamera = true
    }
}
