package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 本机的摄像头、麦克风状态
 */
public interface DeviceStateHolder {

    /**
     * The anchor's own camera (the one it publishes).
     */
    boolean isSelfCameraOn();

    boolean isCameraOn();

    boolean isMicOn();

    void openCamera();
}
