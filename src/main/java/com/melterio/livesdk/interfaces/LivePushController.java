/*
 * Declares the push, pull and voice-mic room contract for a live room, built on Tencent cloud
 * video views. Most default methods are thin aliases that funnel into a small set of abstract
 * calls: setMicEnabled for mic state, requestRecordPermission for starting audio capture,
 * setupWithCallback and addCallback for room callbacks, and destroy for every teardown path.
 * Pull-stream, beauty, push-url and stream-mute defaults do nothing, so an implementation must
 * override them to get any effect. For an anchor, the room is set up before capture is requested.
 */
package com.melterio.livesdk.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tencent.rtmp.ui.TXCloudVideoView;

/******************************************
 * 类描述： 直播间推拉流（推流中含音频连麦功能）
 ******************************************/
public interface LivePushController {
    /**
     * 初始化推流sdk
     * @param appContext
     */
    void init(@NonNull Context appContext);

    /**
     * TRTC登录id
     * @param userId
     */
    default void setUserId(@NonNull String userId) {
    }

    /**
     * 设置TRTC推流消息接受控制器
     * @param roomContext
     * @param callback
     */
    default void bindRoomCallback(@NonNull Context roomContext, @NonNull RoomStateCallback callback) {
        setupWithCallback(roomContext, callback);
    }

    /**
     * 设置房间状态回调
     * @param callback
     */
    default void setRoomCallback(@NonNull RoomStateCallback callback) {
        addCallback(callback);
    }

    /**
     * 开启麦克风
     * @param isOpen
     */
    void setMicEnabled(boolean isOpen);

    /**
     * 设置音频连麦播放器StreamId
     * @param streamId
     * @param isMute
     */
    default void setStreamMuted(@NonNull String streamId, boolean isMute) {
    }

    /**
     * 可管理播放的腾讯云专属直播播放控件（TXCloudVideoView）
     * @param isOpen
     * @param cloudVideoView
     */
    default void setVideoPlayer(boolean isOpen, @NonNull TXCloudVideoView cloudVideoView) {
        // The isOpen flag is passed straight through as muteLocalVideo's enable argument, with no
        // inversion.
        muteLocalVideo(isOpen, cloudVideoView);
    }

    /**
     * 切换美颜开启
     * @param isOpen
     */
    default void setBeautyEnabled(boolean isOpen) {
    }

    /**
     * 前后置摄像头切换
     * @param isFront
     */
    void switchCamera(boolean isFront);

    /**
     * 开始连接推流服务
     * @param activity
     * @param isPushing
     * @param videoPath
     */
    default void startPush(@NonNull FragmentActivity activity, boolean isPushing, @NonNull String videoPath) {
        // With isPushing false nothing happens, and this default never reads videoPath.
        if (isPushing) {
            requestRecordPermission(activity);
        }
    }

    /**
     * 继续推流服务
     * @param activity
     */
    default void resumePush(@NonNull Activity activity) {
        // Resuming only reopens the microphone and does not use the activity; pausePush below does
        // the same with false.
        setMicEnabled(true);
    }

    /**
     * 暂停推流服务
     * @param activity
     */
    default void pausePush(@NonNull FragmentActivity activity) {
        setMicEnabled(false);
    }

    /**
     * 停止推流服务
     */
    void stopRecord();

    /**
     * 更新推流地址
     * @param url
     */
    default void setPushUrl(@NonNull String url) {
    }

    /**
     * 开启本地画面预览
     * @param activity
     * @param cloudVideoView
     */
    void startPreview(@NonNull FragmentActivity activity, @NonNull TXCloudVideoView cloudVideoView);

    /**
     * 开始连接拉流服务
     * 房间引擎只按远端用户 id 拉流（startRemoteView），拉流地址不是用户 id，默认不处理
     * @param url
     * @param cloudVideoView
     */
    default void startPlay(@NonNull String url, @NonNull TXCloudVideoView cloudVideoView) {
    }

    /**
     * 停止连接拉流服务
     */
    default void stopPlay() {
    }

    /**
     * 释放推拉流
     */
    default void release() {
        // release, exitRoom and destroyRoom all end in destroy, so their arguments, such as
        // roomId, are ignored unless overridden.
        destroy();
    }

    // 房间与连麦（音视频引擎的房间接口）

    /** 首次调用时初始化引擎，并登记房间状态回调 */
    void setupWithCallback(@NonNull Context context, @NonNull RoomStateCallback callback);

    /** 登记房间状态回调 */
    void addCallback(@NonNull RoomStateCallback callback);

    void removeCallback(@NonNull RoomStateCallback callback);

    /** true 扬声器，false 听筒 */
    void setSpeakerOn(boolean speaker);

    /** 以主播或观众身份进入直播房间 */
    void setupRoom(@NonNull String roomId, boolean isAnchor);

    /** 进入连麦通话房间 */
    void enterRoom(@NonNull String roomId);

    /** 进入直播间：主播进房后开始采集声音 */
    default void enterRoom(@NonNull FragmentActivity activity, boolean isAnchor, @NonNull String liveId) {
        // setupRoom runs first for both roles, and only an anchor then asks for record permission,
        // so an audience member enters without capturing sound.
        setupRoom(liveId, isAnchor);
        if (isAnchor) {
            requestRecordPermission(activity);
        }
    }

    void switchRole(@NonNull FragmentActivity activity, boolean isAnchor, @NonNull String liveId);

    void switchRoom(@NonNull String roomId);

    /** 离开房间 */
    default void exitRoom(@NonNull String roomId) {
        destroy();
    }

    /** 主播关播：离开房间 */
    default void destroyRoom(@NonNull String roomId) {
        destroy();
    }

    void destroy();

    /** 只开麦克风的预览（语音直播） */
    default void startPreview(@NonNull Activity activity) {
        // A plain Activity that is not a FragmentActivity gets no permission request, so this call
        // does nothing for it.
        if (activity instanceof FragmentActivity) {
            requestRecordPermission((FragmentActivity) activity);
        }
    }

    default void startLocalPreview(@NonNull FragmentActivity activity, @NonNull TXCloudVideoView cloudVideoView) {
        // Alias for the two-argument startPreview, unlike the one-argument overload, which only
        // requests audio permission.
        startPreview(activity, cloudVideoView);
    }

    void stopPreview();

    /** 开始推流：采集并发送声音 */
    default void startPushStream(@NonNull FragmentActivity activity) {
        // Capture starts through the same record-permission path that enterRoom uses for anchors.
        requestRecordPermission(activity);
    }

    void muteLocalVideo(boolean enable, @NonNull TXCloudVideoView cloudVideoView);

    default void muteLocalAudio(boolean mute) {
        // The flag is inverted: muteLocalAudio(true) becomes setMicEnabled(false).
        setMicEnabled(!mute);
    }

    /** 关掉摄像头画面 */
    default void muteCamera(boolean mute) {
        // Only muting acts; muteCamera(false) does not restart the preview, so the caller must
        // call startPreview again.
        if (mute) {
            stopPreview();
        }
    }

    void startRemoteView(@NonNull String userId, @NonNull TXCloudVideoView cloudVideoView);

    /** 申请录音权限，得到后开始采集声音 */
    void requestRecordPermission(@NonNull FragmentActivity activity);

    /** 开始本地录音 */
    void startRecord(@NonNull Activity activity);
}
