package com.lanvovo.dashi.livestream.im;

import android.text.TextUtils;

import com.melterio.livesdk.controller.ImController;

import io.reactivex.Observable;

import kotlin.Unit;

/**
 * Connects the chat IM for a user.
 */
public final class ImConnector {

    private ImConnector() {
    }

    /**
     * Logs the IM in for the user (currentUser, with the user id uid) and reports the outcome to
     * ImHelper's listeners; true once connected. Without a user nothing is connected and the
     * listeners are told the error.
     */
    public static Observable<Boolean> openChat(String currentUser, String uid) {
        return Observable.create(emitter -> {
            if (TextUtils.isEmpty(currentUser) || TextUtils.isEmpty(uid)) {
                ImHelper.notifyError(ImHelper.CODE_NOT_LOGIN, "not logged in");
                emitter.onNext(false);
                emitter.onComplete();
                return;
            }
            ImController.INSTANCE.ensureLogin(() -> {
                ImHelper.notifyConnected();
                emitter.onNext(true);
                emitter.onComplete();
                return Unit.INSTANCE;
            });
        });
    }
}
