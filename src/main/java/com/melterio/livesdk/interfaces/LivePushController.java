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
    void setUserId(@NonNull String userId);

    /**
     * 设置TRTC推流消息接受控制器
     * @param roomContext
     * @param callback
     */
    void bindRoomCallback(@NonNull Context roomContext, @NonNull RoomStateCallback callback);

    /**
     * 设置房间状态回调
     * @param callback
     */
    void setRoomCallback(@NonNull RoomStateCallback callback);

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
    void setStreamMuted(@NonNull String streamId, boolean isMute);

    /**
     * 可管理播放的腾讯云专属直播播放控件（TXCloudVideoView）
     * @param isOpen
     * @param cloudVideoView
     */
    void setVideoPlayer(boolean isOpen, @NonNull TXCloudVideoView cloudVideoView);

    /**
     * 切换美颜开启
     * @param isOpen
     */
    void setBeautyEnabled(boolean isOpen);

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
    void startPush(@NonNull FragmentActivity activity, boolean isPushing, @NonNull String videoPath);

    /**
     * 继续推流服务
     * @param activity
     */
    void resumePush(@NonNull Activity activity);

    /**
     * 暂停推流服务
     * @param activity
     */
    void pausePush(@NonNull FragmentActivity activity);

    /**
     * 停止推流服务
     */
    void stopRecord();

    /**
     * 更新推流地址
     * @param url
     */
    void setPushUrl(@NonNull String url);

    /**
     * 开启本地画面预览
     * @param activity
     * @param cloudVideoView
     */
    void startPreview(@NonNull FragmentActivity activity, @NonNull TXCloudVideoView cloudVideoView);

    /**
     * 开始连接拉流服务
     * @param url
     * @param cloudVideoView
     */
    void startPlay(@NonNull String url, @NonNull TXCloudVideoView cloudVideoView);

    /**
     * 停止连接拉流服务
     */
    void stopPlay();

    /**
     * 释放推拉流
     */
    void release();
}
