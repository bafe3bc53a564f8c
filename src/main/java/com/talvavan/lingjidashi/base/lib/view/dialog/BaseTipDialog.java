package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * A tip with a confirm button (and a cancel one unless hidden); the confirm listener hears the
 * confirm button.
 */
public class BaseTipDialog extends ConfirmDialog2 {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener onConfirmListener;

    public BaseTipDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        setOnButtonClickListener(new OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }
}
