/*
 * Shows a confirmation dialog with a single button, built by LifecycleDialog from the
 * base_confirm_single_dialog2 layout.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;

public class ConfirmSingleDialog extends LifecycleDialog {

    public ConfirmSingleDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);

    }

    @Override
    public int getLayoutId() {
        return R.layout.base_confirm_single_dialog2;
    }



}
