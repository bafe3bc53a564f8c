package com.lanvovo.dashi.live.room;

import com.lanvovo.dashi.live.room.ui.component.contract.SeatUpRequest;

/**
 * 当前用户上座请求的状态：摄像头、麦克风的开关，以及是否点过咨询入口。
 */
public class RoomSeatUpRequest implements SeatUpRequest {

    private String cameraStatus = "off";

    private String micStatus = "off";

    private boolean consultClicked;

    @Override
    public void setCameraStatus(String status) {
        cameraStatus = status;
    }

    @Override
    public void setMicStatus(String status) {
        micStatus = status;
    }

    @Override
    public void onConsultClick() {
        consultClicked = true;
    }
}
