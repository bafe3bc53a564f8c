package com.lanvovo.dashi.live.room.ui.helper.impl;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.ui.component.contract.InviteSitCallback;
import com.lanvovo.dashi.live.room.ui.helper.SeatUpCallback;
import com.lanvovo.dashi.livestream.LiveEngine;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;

import io.reactivex.Observable;

/**
 * The room actions the tip component hands on: a seat invitation, leaving the room, a paid consult
 * order, and the room's audio while the page comes and goes.
 */
public class RoomTipHelper {

    private final RoomActionHelperImpl actionHelper;

    public RoomTipHelper(LifecycleOwner lifecycleOwner) {
        this.actionHelper = new RoomActionHelperImpl(lifecycleOwner);
    }

    /**
     * Shows the invitation; callback is told once the user took the seat.
     */
    public void onInviteSit(IMInviteSitModel model, final InviteSitCallback callback) {
        actionHelper.onInviteSit(model, (SeatUpCallback) () -> {
            if (callback != null) {
                callback.onInviteSitHandled();
            }
        });
    }

    /**
     * Leaves the room's IM group and ends the live; emits true when done.
     */
    public Observable<Boolean> quitRoom() {
        return actionHelper.checkImGroup();
    }

    /**
     * A consult order was paid: the room is told, as for any paid order.
     */
    public void handleConsultOrder(String consultThirdOrderId) {
        Intent intent = new Intent();
        intent.putExtra("extra_order_id", consultThirdOrderId);
        AppBroadcastManager.post("action_pay_success", intent);
    }

    /**
     * The page came back: the room's audio goes on.
     */
    public void startDelegate() {
        LiveEngine.getInstance().getEngine().resumeAudioModule();
    }

    /**
     * The page went to the background: the room's audio pauses.
     */
    public void pauseDelegate() {
        LiveEngine.getInstance().getEngine().pauseAudioModule();
    }

    public void refreshDelegate() {
        LiveEngine.getInstance().getEngine().resumeAudioModule();
    }

    /**
     * The page is gone: the room is left.
     */
    public void releaseDelegate() {
        LiveEngine.getInstance().getRoom().abandon();
    }
}
