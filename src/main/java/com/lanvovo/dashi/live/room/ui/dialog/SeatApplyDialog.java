package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.base.BaseConfirmDialog;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;

import io.reactivex.Single;

/**
 * The host invites the user to the seat: the user agrees or refuses (closing the dialog
 * refuses too).
 */
public class SeatApplyDialog extends BaseConfirmDialog {

    public static class ApplyListener {
        private final boolean agreed;

        public ApplyListener(boolean agreed) {
            this.agreed = agreed;
        }

        public boolean isAgreed() {
            return agreed;
        }
    }

    public SeatApplyDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        setLeftText(context, R.string.base_refuse);
        setRightText(context, R.string.live_room_connect_apply_agree);
    }

    public Single<ApplyListener> showDialog(IMSendUserModel host, String msg) {
        String name = host != null && host.getNickname() != null ? host.getNickname() : "";
        setTitleText(getContext().getString(R.string.live_room_seat_apply_title, name));
        setContentText(msg);
        return showForResult()
                .map(result -> new ApplyListener(result.isConfirm()))
                .first(new ApplyListener(false));
    }
}
