package com.lanvovo.dashi.live.room.ui.component.contract;

import io.reactivex.Observable;

/**
 * 房间操作
 */
public interface RoomActions {

    void refreshQuestion();

    Observable<Boolean> switchMic(boolean on, String uid);

    Observable<Boolean> switchCamera(boolean on, String uid);

    void showPopularityAdd(int popularity);

    void clearState();

    void onHostFollowed();
}
