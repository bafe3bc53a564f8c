package com.lanvovo.dashi.live.room.ui.helper;

import com.lanvovo.dashi.live.room.ui.helper.SeatUpCallback;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;

import io.reactivex.Observable;

/**
 * The room actions the room's tips and messages ask for: an invitation to a seat, the tips the
 * room shows (forced offline, forbidden to speak, frozen), and the room's IM group.
 */
public interface RoomActionHelper {

    /**
     * The user was invited to a seat; holder is told when the seat-up succeeds.
     */
    void onInviteSit(IMInviteSitModel model, SeatUpCallback holder);

    void showForceOfflineDialog();

    void showTipDialog(String message);

    /**
     * Leaves the room's IM group; emits true when done.
     */
    Observable<Boolean> checkImGroup();

    void dismissRoomTip();

    void showForbidSpeakTip();

    void showFreezeTip();

    void ensureImGroup();
}
