package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * Another name the dialogs use for {@link BaseDialog}; it adds nothing.
 */
public abstract class LifecycleBaseDialog extends BaseDialog {

    public LifecycleBaseDialog(@NonNull Context context) {
        super(context);
    }

    public LifecycleBaseDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }
}
