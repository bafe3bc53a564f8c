package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.base.BaseConfirmDialog;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.router.Router;

import io.reactivex.Observable;

/**
 * Asks the host or a manager to confirm taking a user out of the seat queue.
 */
public class KickOutRequest {

    public static class Result {
        private final boolean confirmed;

        public Result(boolean confirmed) {
            this.confirmed = confirmed;
        }

        public boolean isConfirmed() {
            return confirmed;
        }

        public boolean isCancelled() {
            return !confirmed;
        }
    }

    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private String nickname;
    private String uid;

    public KickOutRequest(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * The user to take out of the queue.
     */
    public KickOutRequest setUser(String nickname, String uid) {
        this.nickname = nickname;
        this.uid = uid;
        return this;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Logged out: opens the login page and emits nothing. Logged in: shows the confirmation and
     * emits the choice.
     */
    public Observable<Result> checkLogin() {
        if (!AppConfig.isLogin()) {
            Router.navigate("/login/login");
            return Observable.empty();
        }
        BaseConfirmDialog dialog = new BaseConfirmDialog(context, lifecycleOwner)
                .setTitleText(context, R.string.base_tip_title)
                .setLeftText(context, R.string.base_cancel)
                .setRightText(context, R.string.base_confirm);
        dialog.setContentText(context.getString(R.string.live_room_kick_out_queue_confirm, nickname == null ? "" : nickname));
        return dialog.showForResult().map(result -> new Result(result.isConfirm()));
    }
}
