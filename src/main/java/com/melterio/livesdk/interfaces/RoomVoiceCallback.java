package com.melterio.livesdk.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;
import com.melterio.livesdk.model.UserVoiceModel;

import java.util.ArrayList;

/******************************************
 * 类描述： 直播间语音连麦回调
 ******************************************/
public interface RoomVoiceCallback {
    /***
     * 进入房间
     */
    void onRoomJoined();

    /***
     * 主动退出房间事件
     */
    void onRoomLeft();

    /***
     * 房间被解散
     */
    void onRoomDestroyed();

    /***
     * 更新连麦用户
     * @param users
     */
    void onUserListUpdated(@NonNull ArrayList<UserVoiceModel> users);
    /***
     * 更新连麦userId
     * @param userIds
     */
    void onMicUsersUpdated(@NonNull ArrayList<String> userIds);

    /**
     * 收到通知，Mic user先倒计时再下麦
     * @param countdown
     */
    void onCountdown(long countdown, @Nullable String userId);

    /***
     * 主动离开座位事件
     */
    void onLeaveSeat();

    /***
     * 主动踢人下麦事件
     * @param countdown
     * @param userId
     */
    void onKickUser(int countdown, @NonNull String userId);

    /***
     * Invited user who isn't in mic.
     */
    void onInviteUsers(@NonNull ArrayList<String> userIds);

    /***
     * 同步“全体静音”弹窗逻辑
     */
    void onMuteAll();

    /***
     * 同步申请连麦用户的dialog
     */
    void onRequestMicUsers(@NonNull ArrayList<String> userIds);

    /***
     * 网络状况,包含自己 和 远端用户的状态
     * @param localQuality  自己的网络状况
     *
     * @param remoteQuality 远端用户的网络状况
     */
    void onNetworkQualityChanged(@NonNull TRTCCloudDef.TRTCQuality localQuality,
                                        @NonNull ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);

    /***
     * TrtcEvent
     * @param event
     * @param message
     * @param bundle
     */
    void onTrtcEvent(int event, @Nullable String message, @Nullable Bundle bundle);
}
