package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.base.BaseConfirmDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import io.reactivex.Observable;

/**
 * After a user leaves the seat, offers the host to invite the next user in the queue.
 */
public class NextApplyDialog extends BaseConfirmDialog {

    public static class Result extends ConfirmDialog2.Result {
        public Result(boolean confirm) {
            super(confirm);
        }
    }

    private String avatar;

    public NextApplyDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        setTitleText(context, R.string.base_tip_title);
        setRightText(context, R.string.live_room_invite_seat_up);
    }

    public void setUser(String avatar, String nickname) {
        this.avatar = avatar;
        setContentText(getContext().getString(R.string.live_room_next_apply_content, nickname));
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Shows the dialog and emits the button that closed it.
     */
    public Observable<Result> resultObservable() {
        return showForResult().map(result -> new Result(result.isConfirm()));
    }
}
