package com.lanvovo.dashi.live.room.ui.component.contract;

import io.reactivex.Observable;

/**
 * 直播间页面跳转
 */
public interface RoomNavigator {

    Observable<Boolean> exitRoom();

    void showShareDialog();

    Observable<Boolean> followHost();

    void openHomePage(String uid);

    void goUCenter(String uid);
}
