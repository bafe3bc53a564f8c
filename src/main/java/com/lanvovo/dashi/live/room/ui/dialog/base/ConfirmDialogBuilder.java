package com.lanvovo.dashi.live.room.ui.dialog.base;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import io.reactivex.Observable;

/**
 * Builds the room's confirm dialog (title, message, negative and positive buttons); build() shows
 * it and emits the button that closed it.
 */
public class ConfirmDialogBuilder {

    private final BaseConfirmDialog dialog;

    public ConfirmDialogBuilder(Context context, LifecycleOwner lifecycleOwner) {
        dialog = new BaseConfirmDialog(context, lifecycleOwner);
    }

    public ConfirmDialogBuilder setTitle(Context context, @StringRes int resId) {
        dialog.setTitleText(context, resId);
        return this;
    }

    public ConfirmDialogBuilder setMessage(Context context, @StringRes int resId) {
        dialog.setContentText(context, resId);
        return this;
    }

    public ConfirmDialogBuilder setNegative(Context context, @StringRes int resId) {
        dialog.setLeftText(context, resId);
        return this;
    }

    public ConfirmDialogBuilder setPositive(Context context, @StringRes int resId) {
        dialog.setRightText(context, resId);
        return this;
    }

    public Observable<ConfirmDialog2.Result> build() {
        return dialog.showForResult().map(result -> (ConfirmDialog2.Result) result);
    }
}
