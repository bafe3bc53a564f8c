/*
 * A singleton that passes live-room calls (room lifecycle, preview, stream push, remote views) to
 * one LivePushController engine and caches the local mute, camera, preview, recording and logging
 * flags. Room info, seat list, send user and API view model are not stored here; they are read and
 * written through LiveController, so both objects always see the same values. The mute methods
 * call the engine, then update the cached flag, then mirror the change to LiveController or to the
 * optional liveViewModel.
 */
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
     * All three mute flags start true, so the getters report muted until a setter or mute method
     * is called.
     */
    private var micMuted = true
    private var cameraMuted = true
    private var localVideoMuted = true

    private var cameraEnabled = true
    private var previewEnabled = false
    private var recordingEnabled = false
    private var loggingEnabled = false

    fun isMicMuted(): Boolean = micMuted
    /** 麦克风开着（与 LiveController 共用） */
    val isMicEnabled: Boolean get() = LiveController.isMicEnabled
    fun isCameraMuted(): Boolean = cameraMuted
    fun isLocalVideoMuted(): Boolean = localVideoMuted
    fun isCameraEnabled(): Boolean = cameraEnabled

    /** toggleCamera 切换的就是这个开关：true 为前置摄像头 */
    fun isFrontCamera(): Boolean = cameraEnabled

    /**
     * The result depends only on LiveController's room info being non-null; neither exitRoom nor
     * destroyRoom here clears it.
     */
    fun isInLiveRoom(): Boolean = roomInfoModel != null
    fun isPreviewEnabled(): Boolean = previewEnabled
    fun isRecordingEnabled(): Boolean = recordingEnabled
    fun isLoggingEnabled(): Boolean = loggingEnabled

    /**
     * Created once, when the object is first used; every engine call in this object goes through
     * this single instance.
     */
    private val liveEngine: LivePushController = TrtcRoomManager()

    fun setRecordingEnabled(enabled: Boolean) {
        recordingEnabled = enabled
    }

    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    // The following setters only update the stored state; they do not call the engine.
    fun setMicMutedState(muted: Boolean) {
        micMuted = muted
    }

    fun setCameraMutedState(muted: Boolean) {
        cameraMuted = muted
    }

    fun setLocalVideoMutedState(muted: Boolean) {
        localVideoMuted = muted
    }

    fun setPreviewEnabled(enabled: Boolean) {
        previewEnabled = enabled
    }

    fun setCameraEnabled(enabled: Boolean) {
        cameraEnabled = enabled
    }

    /**
     * Does not change micMuted and does not call the engine; it does nothing while liveViewModel
     * is null.
     */
    fun setAudioEnabled(enabled: Boolean) {
        liveViewModel?.setOpenMic(enabled)
    }

    /**
     * This starts as a fresh instance, so sendUserModel is never null.
     */
    var sendUserModel: IMSendUserModel
        get() = LiveController.sendUserModel
        set(value) {
            LiveController.sendUserModel = value
        }
    val apiViewModel: LiveApiViewModel get() = LiveController.apiViewModel
    /**
     * Every use is a safe call, so until this is assigned, view-model updates are skipped while
     * engine calls still run.
     */
    var liveViewModel: LiveViewModel? = null

    // 房间信息和麦位与 LiveController 共用一份
    var seatListModel: IMSeatListModel?
        get() = LiveController.seatListModel
        set(value) {
            LiveController.seatListModel = value
        }
    var roomInfoModel: IMRoomInfoModel?
        get() = LiveController.mIMRoomInfoModel
        set(value) {
            LiveController.mIMRoomInfoModel = value
        }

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

    /**
     * Only the engine is told; the cached flags and the shared room info keep their values.
     */
    fun exitRoom(roomId: String) = liveEngine.exitRoom(roomId)

    fun destroyRoom(roomId: String) = liveEngine.destroyRoom(roomId)

    fun destroy() = liveEngine.destroy()

    fun toggleCamera() {
        // Flips the flag before using it, e.g. true becomes false, then switchCamera(false) and
        // setOpenCamera(false); isCameraEnabled and isFrontCamera both read this same flag.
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

    fun setMicMuted(muted: Boolean) {
        // The engine is called first, so if it throws, neither the cached flag nor LiveController
        // is updated.
        liveEngine.muteLocalAudio(muted)
        micMuted = muted
        LiveController.muteLocalAudio(muted)
    }

    fun setCameraMuted(muted: Boolean) {
        // Unlike setMicMuted, the change is mirrored to liveViewModel rather than to
        // LiveController.
        liveEngine.muteCamera(muted)
        cameraMuted = muted
        liveViewModel?.setCameraMuted(muted)
    }

    fun muteLocalVideo(muted: Boolean, view: TXCloudVideoView) {
        // The engine gets the view along with the flag; the cached state itself records only the
        // flag.
        liveEngine.muteLocalVideo(muted, view)
        localVideoMuted = muted
        liveViewModel?.setLocalVideoMuted(muted)
    }
}
