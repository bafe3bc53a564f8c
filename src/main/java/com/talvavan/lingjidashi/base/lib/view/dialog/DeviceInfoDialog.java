package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

/**
 * Shows the device's ids (device number, user id, push token) as selectable text, closed by its
 * button.
 */
public class DeviceInfoDialog extends BaseDialog {

    private CharSequence content;
    private TextView contentView;

    public DeviceInfoDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public void setContent(CharSequence content) {
        this.content = content;
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_dialog_device_info;
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        contentView = view.findViewById(R.id.content);
        contentView.setText(content);
        view.findViewById(R.id.confirm).setOnClickListener(v -> dismiss());
    }
}
