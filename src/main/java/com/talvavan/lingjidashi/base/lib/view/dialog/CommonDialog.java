package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * A message with cancel / confirm buttons; confirm runs the given action, either button closes
 * the dialog.
 */
public class CommonDialog extends ConfirmDialog2 {

    public CommonDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public void setMessage(CharSequence message) {
        setContentText(message);
    }

    public void setOnConfirm(final Runnable onConfirm) {
        setOnButtonClickListener(new OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (onConfirm != null) {
                    onConfirm.run();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
