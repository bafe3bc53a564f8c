package com.lanvovo.dashi.home.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;

/**
 * Reminds the user that a finished call still waits for its evaluation. Closed with its host.
 */
public class NoticeDialog {

    private final Activity activity;
    private final LifecycleOwner owner;

    public NoticeDialog(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.home_notice_evaluate_call)
                .setPositiveButton(R.string.home_notice_confirm, (d, which) -> d.dismiss())
                .create();
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }
}
