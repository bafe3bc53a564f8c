package com.lanvovo.dashi.live.room.im.message.handler;

import android.annotation.SuppressLint;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.im.message.RoomMessageViewModel;
import com.lanvovo.dashi.livestream.model.IMAlertMsgModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.view.dialog.DismissCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands room messages to a RoomMessageHandler. While no activity is in front a message waits and
 * is handled with the next one that arrives; clearMessages drops the waiting ones.
 */
class MessageHandlerViewModel implements RoomMessageViewModel {

    private final LifecycleOwner owner;
    private final RoomMessageHandler handler;
    private final List<Runnable> pending = new ArrayList<>();

    MessageHandlerViewModel(LifecycleOwner owner) {
        this.owner = owner;
        this.handler = new RoomMessageHandler(owner);
    }

    private void dispatch(Runnable action) {
        if (ActivityStackManager.getInstance().getTopActivity() == null) {
            pending.add(action);
            return;
        }
        List<Runnable> waiting = new ArrayList<>(pending);
        pending.clear();
        for (Runnable runnable : waiting) {
            runnable.run();
        }
        action.run();
    }

    @Override
    public void handleInviteSit(IMInviteSitModel model, DismissCallback callback) {
        dispatch(() -> handler.onSeatInvite(model, callback));
    }

    @Override
    public void handleKickOut() {
        dispatch(handler::onKickOut);
    }

    /**
     * The live ended while the room was in the background: cancels its notification and leaves.
     */
    @SuppressLint("CheckResult")
    @Override
    public void handleOverLive() {
        dispatch(() -> handler.cancelNotification()
                .as(RxLifecycleUtil.<Boolean>bindLifecycle(owner))
                .subscribe(RxUtil.emptyConsumer(), RxUtil.errorConsumer()));
    }

    @Override
    public void handleAlert(IMAlertMsgModel model) {
        dispatch(() -> handler.onAlertMsg(model));
    }

    @Override
    public void clearMessages() {
        pending.clear();
    }
}
