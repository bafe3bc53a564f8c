package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 宿主持有的上座请求（EmptyRoomComponent 只以它作返回类型）
 */
public interface SeatUpRequest {

    /**
     * 上座时摄像头的状态，"on" 或 "off"
     */
    void setCameraStatus(String status);

    /**
     * 上座时麦克风的状态，"on" 或 "off"
     */
    void setMicStatus(String status);

    /**
     * 用户点了咨询（工具）入口
     */
    void onConsultClick();
}
