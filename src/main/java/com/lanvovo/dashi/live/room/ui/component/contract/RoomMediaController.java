package com.lanvovo.dashi.live.room.ui.component.contract;

import io.reactivex.Observable;

/**
 * 推拉流控制
 */
public interface RoomMediaController {

    boolean isCameraOn();

    boolean isLocalCameraOn();

    Observable<Boolean> stayInRoom();

    void release();

    void onSeatsOccupied();

    void onSeatsEmpty();

    boolean isTeacherConnecting();

    void setFloatMode(boolean floatMode);
}
