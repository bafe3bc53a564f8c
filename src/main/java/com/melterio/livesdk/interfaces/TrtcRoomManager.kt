/*
 * Wraps one TRTCCloud instance behind LivePushController and relays its events to any number of
 * RoomStateCallback objects. init takes the shared TRTCCloud, keeps its device manager and
 * installs a single listener that forwards each SDK event to every registered callback, keeping
 * lists of remote, audio and video user ids along the way. setupWithCallback is the usual first
 * call, since it runs init once and registers the caller. Room entry, role and room switching,
 * camera preview, microphone and local audio recording are thin calls onto that instance. Camera
 * and microphone permissions are requested through PermissionX before capture starts.
 */
package com.melterio.livesdk.interfaces

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.model.UserVoiceModel
import com.melterio.livesdk.util.RoomSession

import com.permissionx.guolindev.PermissionX

import java.util.concurrent.CopyOnWriteArrayList

class TrtcRoomManager : LivePushController {

    /**
     * Null until init runs; every use goes through ?. so SDK calls made earlier have no effect.
     */
    private var trtcCloud: TRTCCloud? = null

    /**
     * Taken from trtcCloud in init and used only by switchCamera.
     */
    private var deviceManager: TXDeviceManager? = null

    /**
     * Copy-on-write, so a callback can add or remove itself while the listener is iterating
     * without a ConcurrentModificationException; the contains checks keep each callback in the
     * list once.
     */
    private val callbacks: CopyOnWriteArrayList<RoomStateCallback> =
        CopyOnWriteArrayList<RoomStateCallback>()

    /**
     * init runs only while trtcCloud is null, so later calls just register the callback and keep
     * the existing listener.
     */
    override fun setupWithCallback(context: Context, callback: RoomStateCallback) {
        if (trtcCloud == null) {
            init(context)
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }


    /**
     * Registers without initializing; this callback receives events only after init has installed
     * the listener.
     */
    override fun addCallback(callback: RoomStateCallback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    override fun removeCallback(callback: RoomStateCallback) {
        callbacks.remove(callback)
    }

    override fun setSpeakerOn(speaker: Boolean) {
        if (speaker) {
            // 扬声器
            trtcCloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        } else {
            // 听筒
            trtcCloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
        }
    }

    override fun setMicEnabled(enabled: Boolean) {
        // muteLocalAudio takes the opposite sense, so enabled = true unmutes the microphone.
        trtcCloud?.muteLocalAudio(!enabled)
    }

    /**
     * Enters in the voice-chatroom scene with the chosen role, and turns on volume evaluation at a
     * 300 ms interval first so onUserVoiceVolume starts firing for this room.
     */
    override fun setupRoom(roomId: String, isAnchor: Boolean) {
        TRTCCloudDef.TRTCParams().let {
            it.strRoomId = roomId
            it.sdkAppId = LiveSdk.sdkInterface.loginInfo.imId
            it.userId = LiveSdk.sdkInterface.userId
            it.userSig = LiveSdk.sdkInterface.userSig
            it.role = if (isAnchor) TRTCCloudDef.TRTCRoleAnchor else TRTCCloudDef.TRTCRoleAudience
            trtcCloud?.enableAudioVolumeEvaluation(300, true)
            trtcCloud?.enterRoom(it, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)
        }
    }


    override fun enterRoom(roomId: String) {

        // Any room tracked by RoomSession is left before entering the new one.
        if (RoomSession.isInRoom()) {
            RoomSession.leaveRoom()
        }
        // Uses the audio-call scene, leaves the role at its default and does not enable volume
        // evaluation.
        TRTCCloudDef.TRTCParams().let {
            it.strRoomId = roomId
            it.sdkAppId = LiveSdk.sdkInterface.loginInfo.imId
            it.userId = LiveSdk.sdkInterface.userId
            it.userSig = LiveSdk.sdkInterface.userSig
            trtcCloud?.enterRoom(it, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL)
        }
    }


    override fun init(context: Context) {
        // These lists live in the listener's closure, not in fields; a second init would create
        // fresh lists and replace the listener.
        val remoteUids = ArrayList<String>()
        val audioUids = ArrayList<String>()
        val videoUids = ArrayList<String>()
        // One list object is reused: callbacks receive it, and it is cleared and refilled on the
        // next volume event, so a callback that keeps values must copy them.
        var userVoices = ArrayList<UserVoiceModel>()
        trtcCloud = TRTCCloud.sharedInstance(context)
        deviceManager = trtcCloud?.deviceManager
        trtcCloud?.setListener(object : TRTCCloudListener() {
            override fun onEnterRoom(result: Long) {
                super.onEnterRoom(result)
                // Ids from a previous room are dropped on each entry; nothing clears them on exit.
                remoteUids.clear()
                audioUids.clear()
                videoUids.clear()
                callbacks.forEach { it.onEnterRoom() }
            }

            override fun onExitRoom(reason: Int) {
                super.onExitRoom(reason)
                callbacks.forEach { it.onExitRoom() }
            }

            override fun onError(errorCode: Int, errorMsg: String?, extraMsg: Bundle?) {
                super.onError(errorCode, errorMsg, extraMsg)
                // toString turns a null message into the text "null", which is still reported;
                // only an empty message skips reporting.
                if (errorMsg.toString() != "") {
                    LiveSdk.sdkInterface.reportError(errorMsg.toString())
                }
                callbacks.forEach {
                    it.onError(errorCode, errorMsg, extraMsg)
                }
            }

            override fun onLocalRecording(duration: Long, path: String?) {
                super.onLocalRecording(duration, path)
                callbacks.forEach {
                    it.onLocalRecording(duration, path)
                }
            }

            override fun onLocalRecordComplete(errorCode: Int, path: String) {
                super.onLocalRecordComplete(errorCode, path)
                callbacks.forEach {
                    it.onLocalRecordComplete(errorCode, path)
                }
            }


            override fun onNetworkQuality(
                localQuality: TRTCCloudDef.TRTCQuality,
                remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>
            ) {
                super.onNetworkQuality(localQuality, remoteQuality)
                callbacks.forEach {
                    it.onNetworkQuality(localQuality, remoteQuality)
                }
            }

            override fun onConnectionLost() {
                super.onConnectionLost()
                callbacks.forEach { it.onConnectionLost() }
            }

            override fun onTryToReconnect() {
                super.onTryToReconnect()
                callbacks.forEach { it.onTryToReconnect() }
            }

            override fun onConnectionRecovery() {
                super.onConnectionRecovery()
                callbacks.forEach { it.onConnectionRecovery() }
            }

            override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
                super.onUserVoiceVolume(userVolumes, totalVolume)
                // A null volume list skips the callbacks for this event.
                userVolumes?.let { volumes ->
                    userVoices.clear()
                    volumes.forEach {
                        userVoices.add(UserVoiceModel(it.userId, it.volume))
                    }
                    callbacks.forEach { callback ->
                        callback.onUserVoiceVolume(userVoices)
                    }
                }
            }


            override fun onRemoteUserEnterRoom(userId: String?) {
                super.onRemoteUserEnterRoom(userId)
                // Duplicate joins of one id are stored twice, and callbacks receive the live list,
                // not a copy.
                userId?.let { remoteUid ->
                    remoteUids.add(remoteUid)
                    callbacks.forEach { callback ->
                        callback.onRemoteUserEnterRoom(remoteUids)
                    }
                }
            }

            override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
                super.onRemoteUserLeaveRoom(userId, reason)
                // remove deletes one occurrence, and callbacks are notified through
                // onRemoteUserEnterRoom with the reduced list, so they get the full current list
                // on both join and leave.
                userId?.let { remoteUid ->
                    remoteUids.remove(remoteUid)
                    callbacks.forEach { callback ->
                        callback.onRemoteUserEnterRoom(remoteUids)
                    }
                }
            }


            override fun onUserAudioAvailable(userId: String?, available: Boolean) {
                super.onUserAudioAvailable(userId, available)
                "onUserAudioAvailable:$userId,$available"
                // available adds the id, unavailable removes one occurrence; callbacks always get
                // the whole current list.
                userId?.let { audioUid ->
                    if (available) {
                        audioUids.add(audioUid)
                    } else {
                        audioUids.remove(audioUid)
                    }
                    callbacks.forEach { callback ->
                        callback.onUserAudioAvailable(audioUids)
                    }
                }
            }

            override fun onUserVideoAvailable(userId: String?, available: Boolean) {
                super.onUserVideoAvailable(userId, available)
                "onUserVideoAvailable:$userId,$available"
                // Same bookkeeping as audio, kept in a separate list.
                userId?.let { videoUid ->
                    if (available) {
                        videoUids.add(videoUid)
                    } else {
                        videoUids.remove(videoUid)
                    }
                    callbacks.forEach { callback ->
                        callback.onUserVideoAvailable(videoUids)
                    }
                }
            }
        })
    }

    override fun startPreview(activity: FragmentActivity, view: TXCloudVideoView) {
        // Encoder and render settings are applied only after the camera permission is granted; on
        // denial nothing happens and no message is shown.
        PermissionX.init(activity)
            .permissions(Manifest.permission.CAMERA)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    val param = TRTCCloudDef.TRTCVideoEncParam()
                    // Capture is encoded at 1920x1080 in portrait mode, 3000 kbps and 15 fps.
                    param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080
                    param.videoBitrate = 3000
                    param.videoFps = 15
                    //视频分辨率模式： 竖屏模式：TRTCVideoResolutionModePortrait
                    param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
                    trtcCloud?.setVideoEncoderParam(param)
                    val params = TRTCCloudDef.TRTCRenderParams()
                    params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
                    params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO
                    trtcCloud?.setLocalRenderParams(params)
                    // The camera side follows LiveRoomManager.isFrontCamera().
                    trtcCloud?.startLocalPreview(LiveRoomManager.isFrontCamera(), view)
                }
            }
    }

    override fun stopPreview() {
        trtcCloud?.stopLocalPreview()
    }

    /**
     * trtcCloud is not reset and the listener and callbacks stay registered, so a later
     * setupWithCallback will not run init again.
     */
    override fun destroy() {
        trtcCloud?.stopLocalAudio()
        trtcCloud?.stopLocalPreview()
        trtcCloud?.stopAllRemoteView()
        trtcCloud?.exitRoom()
    }

    override fun switchCamera(isFront: Boolean) {
        deviceManager?.switchCamera(isFront)
    }

    /**
     * liveId is not used in the role switch.
     */
    override fun switchRole(activity: FragmentActivity, isAnchor: Boolean, liveId: String) {
        if (isAnchor) {
            trtcCloud?.switchRole(TRTCCloudDef.TRTCRoleAnchor)
            // As anchor, the microphone starts only if the record permission is granted.
            requestRecordPermission(activity)
        } else {
            trtcCloud?.switchRole(TRTCCloudDef.TRTCRoleAudience)
            // As audience, the local microphone is stopped as well as the role changed.
            trtcCloud?.stopLocalAudio()
        }
    }

    /**
     * Remote views are stopped after the switch, so callers must call startRemoteView again for
     * users in the new room.
     */
    override fun switchRoom(roomId: String) {
        TRTCCloudDef.TRTCSwitchRoomConfig().let {
            it.strRoomId = roomId
            trtcCloud?.switchRoom(it)
        }
        trtcCloud?.stopAllRemoteView()
    }

    override fun muteLocalVideo(enable: Boolean, view: TXCloudVideoView) {
        // Unlike startPreview, no camera permission is requested here and encoder settings are
        // left as they are.
        if (enable) {
            trtcCloud?.startLocalPreview(LiveRoomManager.isFrontCamera(), view)
        } else {
            trtcCloud?.stopLocalPreview()
        }
    }

    override fun startRemoteView(userId: String, view: TXCloudVideoView) {
        // Always requests the big (main) stream of the remote user.
        trtcCloud?.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view)
    }

    /**
     * On denial a short toast with live_sdk_record_permission is shown instead of starting audio.
     */
    override fun requestRecordPermission(activity: FragmentActivity) {
        PermissionX.init(activity)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    trtcCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.live_sdk_record_permission),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
    }

    override fun startRecord(activity: Activity) {
        TRTCCloudDef.TRTCLocalRecordingParams().let {
            // Each recording gets a new file named by the current time in milliseconds, such as
            // <filesDir>/<millis>.mp4.
            it.filePath = activity.filesDir.absolutePath + "/" + System.currentTimeMillis() + ".mp4"
            it.recordType = TRTCCloudDef.TRTC_RECORD_TYPE_AUDIO
            // Progress arrives through onLocalRecording every 1000 ms.
            it.interval = 1000
            // The microphone is started before recording so there is audio to capture; no
            // permission check is made here.
            trtcCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
            trtcCloud?.startLocalRecording(it)
        }
    }

    override fun stopRecord() {
        // Stopping also turns off the microphone, so an anchor stops sending audio to the room
        // too.
        trtcCloud?.stopLocalAudio()
        trtcCloud?.stopLocalRecording()
    }

}
