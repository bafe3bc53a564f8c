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
        private final boolean closed;

        public ApplyListener(boolean agreed) {
            this(agreed, false);
        }

        /**
         * closed: the dialog was closed without either button.
         */
        public ApplyListener(boolean agreed, boolean closed) {
            this.agreed = agreed;
            this.closed = closed;
        }

        public boolean isAgreed() {
            return agreed;
        }

        public boolean isClosed() {
            return closed;
        }

        /**
         * The refuse button was tapped.
         */
        public boolean isRefused() {
            return !agreed && !closed;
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
                .first(new ApplyListener(false, true));
    }
}
