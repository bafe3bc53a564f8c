package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.ui.dialog.base.BaseConfirmDialog;

import io.reactivex.Observable;

/**
 * Asks the host whether to close the live. Unlike the other confirm dialogs its left button
 * confirms and its right button cancels.
 */
public class CloseLiveDialog extends BaseConfirmDialog {

    public static class Choice {
        private final boolean confirm;

        public Choice(boolean confirm) {
            this.confirm = confirm;
        }

        public boolean isConfirm() {
            return confirm;
        }

        public boolean isCancel() {
            return !confirm;
        }

        /**
         * This dialog offers no minimize button, so it is never chosen here.
         */
        public boolean isMinimize() {
            return false;
        }
    }

    public CloseLiveDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    /**
     * Shows the dialog and emits the choice: the left button (the dialog's cancel position) closes
     * the live.
     */
    public Observable<Choice> showForChoice() {
        return showForResult().map(result -> new Choice(result.isCancel()));
    }
}
