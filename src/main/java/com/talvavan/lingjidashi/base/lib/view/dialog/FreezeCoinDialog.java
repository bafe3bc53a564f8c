package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.listener.OnConfirmListener;

/**
 * 冻结金币提示弹窗：标题、确认按钮文字，确认时回调。
 */
public class FreezeCoinDialog extends ConfirmDialog2 {

    private CharSequence buttonText;
    private TextView buttonView;

    public FreezeCoinDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public void setTitle(CharSequence title) {
        setTitleText(title);
    }

    public void setButtonText(CharSequence text) {
        buttonText = text;
        if (buttonView != null && text != null) {
            buttonView.setText(text);
        }
    }

    public void setOnConfirmListener(final OnConfirmListener listener) {
        setOnButtonClickListener(new OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        View confirm = view.findViewById(R.id.confirm);
        if (confirm instanceof TextView) {
            buttonView = (TextView) confirm;
            if (buttonText != null) {
                buttonView.setText(buttonText);
            }
        }
    }
}
