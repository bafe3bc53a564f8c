package com.melterio.livesdk.interfaces;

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
    void init(@y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Context appContext);

    /**
     * TRTC登录id
     * @param userId
     */
    void setUserId(@y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 String userId);

    /**
     * 设置TRTC推流消息接受控制器
     * @param roomContext
     * @param callback
     */
    void bindRoomCallback(@y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Context roomContext, @y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 RoomStateCallback callback);

    /**
     * 设置房间状态回调
     * @param callback
     */
    void setRoomCallback(@y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 RoomStateCallback callback);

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
    void setStreamMuted(@y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 String streamId, boolean isMute);

    /**
     * 可管理播放的腾讯云专属直播播放控件（TXCloudVideoView）
     * @param isOpen
     * @param cloudVideoView
     */
    void setVideoPlayer(boolean isOpen, @y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 TXCloudVideoView cloudVideoView);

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
    void startPush(@y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 FragmentActivity activity, boolean isPushing, @y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 String videoPath);

    /**
     * 继续推流服务
     * @param activity
     */
    void resumePush(@y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 Activity activity);

    /**
     * 暂停推流服务
     * @param activity
     */
    void pausePush(@y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 FragmentActivity activity);

    /**
     * 停止推流服务
     */
    void stopRecord();

    /**
     * 更新推流地址
     * @param url
     */
    void setPushUrl(@y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 String url);

    /**
     * 开启本地画面预览
     * @param activity
     * @param cloudVideoView
     */
    void startPreview(@y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 FragmentActivity activity, @y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 TXCloudVideoView cloudVideoView);

    /**
     * 开始连接拉流服务
     * @param url
     * @param cloudVideoView
     */
    void startPlay(@y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 String url, @y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 TXCloudVideoView cloudVideoView);

    /**
     * 停止连接拉流服务
     */
    void stopPlay();

    /**
     * 释放推拉流
     */
    void release();
}
