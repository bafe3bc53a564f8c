package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.view.LoadingDialog;

/**
 * Shows and hides the loading dialog of a page while it waits for a request; the dialog goes
 * away with the page.
 */
public class WaitLoadingController implements LifecycleEventObserver {
    private final Context context;
    private LoadingDialog dialog;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = false;
    private boolean autoDismiss;

    public WaitLoadingController(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /** Makes the dialog ahead of the first show. */
    public void prepare() {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * With true the dialog also goes away when the page stops (leaves the screen), not only when
     * it is destroyed.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void show() {
        prepare();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showLoading() {
        show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void hideLoading() {
        dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP && autoDismiss) {
            dismiss();
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            dismiss();
            dialog = null;
        }
    }
}
