package com.melterio.livesdk.interfaces

import android.os.Bundle
import com.melterio.livesdk.model.UserVoiceModel
import com.tencent.trtc.TRTCCloudDef

/**
 * 音视频房间的状态回调；只关心其中几项的页面覆盖相应方法即可。
 */
interface RoomStateCallback {
    fun onEnterRoom() {}

    fun onExitRoom() {}

    fun onError(errorCode: Int, errorMsg: String?, extraMsg: Bundle?) {}

    fun onLocalRecording(duration: Long, path: String?) {}

    fun onLocalRecordComplete(errorCode: Int, path: String) {}

    fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>) {}

    fun onConnectionLost() {}

    fun onTryToReconnect() {}

    fun onConnectionRecovery() {}

    /** 房间里各用户的音量。 */
    fun onUserVoiceVolume(userVoices: ArrayList<UserVoiceModel>) {}

    /** 当前在房间里的远端用户。 */
    fun onRemoteUserEnterRoom(userIds: ArrayList<String>) {}

    /** 当前开着麦的远端用户。 */
    fun onUserAudioAvailable(userIds: ArrayList<String>) {}

    /** 当前开着摄像头的远端用户。 */
    fun onUserVideoAvailable(userIds: ArrayList<String>) {}
}
