package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

/**
 * A title, a message and cancel / confirm buttons; either button closes the dialog after telling
 * the listener.
 */
public class ConfirmDialog2 extends BaseDialog {

    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    private CharSequence titleText;
    private CharSequence contentText;
    private OnButtonClickListener listener;
    private TextView titleView;
    private TextView contentView;

    public ConfirmDialog2(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    public void setContentText(CharSequence contentText) {
        this.contentText = contentText;
        if (contentView != null) {
            contentView.setText(contentText);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_dialog_confirm2;
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        titleView = view.findViewById(R.id.title);
        contentView = view.findViewById(R.id.content);
        titleView.setText(titleText);
        contentView.setText(contentText);
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
    }
}
