package com.lanvovo.dashi.live.room.ui.component.contract;

import io.reactivex.Observable;

/**
 * 直播间里给用户的提示与引导：连麦价格确认、去登录、禁言提示、上麦菜单、资料卡、普通提示
 */
public interface RoomToast {

    interface PriceConfirmCallback {
        void onConfirm();
    }

    void showPriceDialog(String price, PriceConfirmCallback callback);

    void goLogin();

    void showForbidSpeak();

    void showSeatUpMenu();

    Observable<Boolean> showUserCard(String uid, boolean isSeatUpUser);

    void showToast(String message);
}
