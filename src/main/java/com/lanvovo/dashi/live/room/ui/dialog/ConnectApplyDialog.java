package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.base.BaseConfirmDialog;

import io.reactivex.Observable;

/**
 * A user asks the host to connect: the host agrees or refuses.
 */
public class ConnectApplyDialog extends BaseConfirmDialog {

    public static class Choice {
        private final boolean agree;
        private final boolean ignored;

        public Choice(boolean agree) {
            this(agree, false);
        }

        /**
         * ignored: the dialog went away without either button (it timed out).
         */
        public Choice(boolean agree, boolean ignored) {
            this.agree = agree;
            this.ignored = ignored;
        }

        public boolean isAgree() {
            return agree;
        }

        public boolean isRefuse() {
            return !agree && !ignored;
        }

        public boolean isIgnore() {
            return ignored;
        }
    }

    public ConnectApplyDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        setTitleText(context, R.string.base_tip_title);
        setLeftText(context, R.string.base_refuse);
        setRightText(context, R.string.live_room_connect_apply_agree);
    }

    /**
     * Shows the dialog and emits the host's choice.
     */
    public Observable<Choice> showForChoice() {
        return showForResult().map(result -> new Choice(result.isConfirm()));
    }
}
