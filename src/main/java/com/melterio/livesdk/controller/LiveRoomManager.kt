package com.melterio.livesdk.controller

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.tencent.rtmp.ui.TXCloudVideoView
import com.melterio.livesdk.LiveViewModel
import com.melterio.livesdk.http.LiveApiViewModel
import com.melterio.livesdk.interfaces.LivePushController
import com.melterio.livesdk.interfaces.RoomStateCallback
import com.melterio.livesdk.interfaces.TrtcRoomManager
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.model.im.IMSeatListModel
import com.melterio.livesdk.model.im.IMSendUserModel

object LiveRoomManager {

    /**
     * All three mute flags start as true and only change through the setters below.
     */
    private var micMuted = true
    private var cameraMuted = true
    private var localVideoMuted = true

    private var cameraEnabled = true
    private var previewEnabled = false
    private var recordingEnabled = false
    private var loggingEnabled = false

    fun isMicMuted(): Boolean = micMuted
    fun isCameraMuted(): Boolean = cameraMuted
    fun isLocalVideoMuted(): Boolean = localVideoMuted
    fun isCameraEnabled(): Boolean = cameraEnabled
    fun isPreviewEnabled(): Boolean = previewEnabled
    fun isRecordingEnabled(): Boolean = recordingEnabled
    fun isLoggingEnabled(): Boolean = loggingEnabled

    /**
     * One engine is created with the object and shared by every caller, so all room and media
     * calls act on the same instance.
     */
    private val liveEngine: LivePushController = TrtcRoomManager()

    fun setRecordingEnabled(enabled: Boolean) {
        recordingEnabled = enabled
    }

    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    // The following setters only update the stored state; they do not call the engine.
    fun setMicMutedState(enabled: Boolean) {
        micMuted = enabled
    }

    fun setCameraMutedState(enabled: Boolean) {
        cameraMuted = enabled
    }

    fun setLocalVideoMutedState(enabled: Boolean) {
        localVideoMuted = enabled
    }

    fun setPreviewEnabled(enabled: Boolean) {
        previewEnabled = enabled
    }

    fun setCameraEnabled(enabled: Boolean) {
        cameraEnabled = enabled
    }

    fun setSeatListModel(model: IMSeatListModel?) {
        seatListModel = model
    }

    fun setRoomInfoModel(model: IMRoomInfoModel?) {
        roomInfoModel = model
    }

    fun setLiveViewModel(vm: LiveViewModel?) {
        liveViewModel = vm
    }

    /**
     * This only forwards to the view model; it does not touch the engine or micMuted, and does
     * nothing while no view model is set.
     */
    fun setAudioEnabled(enabled: Boolean) {
        liveViewModel?.setOpenMic(enabled)
    }

    /**
     * This starts as a fresh instance, so getSendUserModel never returns null.
     */
    private var sendUserModel = IMSendUserModel()
    val apiViewModel: LiveApiViewModel = LiveApiViewModel()
    private var liveViewModel: LiveViewModel? = null
    private var seatListModel: IMSeatListModel? = null
    private var roomInfoModel: IMRoomInfoModel? = null

    fun getSendUserModel(): IMSendUserModel = sendUserModel
    fun getSeatListModel(): IMSeatListModel? = seatListModel
    fun getRoomInfoModel(): IMRoomInfoModel? = roomInfoModel
    fun getLiveViewModel(): LiveViewModel? = liveViewModel

    fun initialize(context: Context) = liveEngine.init(context)

    fun setupWithCallback(context: Context, callback: RoomStateCallback) {
        liveEngine.setupWithCallback(context, callback)
    }

    fun setupRoom(roomId: String, isAnchor: Boolean) {
        liveEngine.setupRoom(roomId, isAnchor)
    }

    fun enterRoom(activity: FragmentActivity, isAnchor: Boolean, liveId: String) {
        liveEngine.enterRoom(activity, isAnchor, liveId)
    }

    fun exitRoom(roomId: String) = liveEngine.exitRoom(roomId)

    fun destroyRoom(roomId: String) = liveEngine.destroyRoom(roomId)

    fun destroy() = liveEngine.destroy()

    fun setSendUserModel(model: IMSendUserModel) {
        sendUserModel = model
    }

    /**
     * The flag is flipped before use, so the engine and view model both get the new value. For
     * example, true becomes false and false is passed to switchCamera. setCameraEnabled changes
     * the same flag without calling the engine.
     */
    fun toggleCamera() {
        cameraEnabled = !cameraEnabled
        liveEngine.switchCamera(cameraEnabled)
        liveViewModel?.setOpenCamera(cameraEnabled)
    }

    fun startPreview(activity: Activity) {
        liveEngine.startPreview(activity)
    }

    fun startLocalPreview(activity: FragmentActivity, view: TXCloudVideoView) {
        liveEngine.startLocalPreview(activity, view)
    }

    fun startPushStream(activity: FragmentActivity) {
        liveEngine.startPushStream(activity)
    }

    fun stopRecording() {
        liveEngine.stopRecord()
    }

    fun releaseResources() {
        liveEngine.release()
    }

    fun addCallback(callback: RoomStateCallback) = liveEngine.addCallback(callback)

    fun startRemoteView(userId: String, view: TXCloudVideoView) {
        liveEngine.startRemoteView(userId, view)
    }

    /**
     * The engine is called before the flag is stored, so if muteLocalAudio throws, micMuted keeps
     * its old value.
     */
    fun setMicMuted(muted: Boolean) {
        liveEngine.muteLocalAudio(muted)
        micMuted = muted
    }

    /**
     * The view model is updated only when one has been set; the engine and flag are updated
     * regardless.
     */
    fun setCameraMuted(muted: Boolean) {
        liveEngine.muteCamera(muted)
        cameraMuted = muted
        liveViewModel?.setCameraMuted(muted)
    }

    fun muteLocalVideo(muted: Boolean, view: TXCloudVideoView) {
        liveEngine.muteLocalVideo(muted, view)
        localVideoMuted = muted
        liveViewModel?.setLocalVideoMuted(muted)
    }
}
