package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;

/**
 * A dialog showing one message with a close button. Closing (the button, or back and outside taps
 * once setCancelable was called) tells the close listener.
 */
public class BaseDialog extends com.talvavan.lingjidashi.base.lib.view.BaseDialog {

    public interface OnCloseListener {
        void onClose();
    }

    private CharSequence message;
    private int gravity = Gravity.CENTER;
    private OnCloseListener onCloseListener;
    private TextView messageView;

    public BaseDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_dialog_message;
    }

    @Override
    protected void onBindView(@NonNull View view) {
        messageView = view.findViewById(R.id.base_dialog_message);
        applyMessage();
        view.findViewById(R.id.base_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        setOnCancelListener(d -> {
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });
    }

    private void applyMessage() {
        if (messageView != null) {
            messageView.setText(message);
            messageView.setGravity(gravity);
        }
    }

    private void close() {
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
        dismiss();
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        applyMessage();
    }

    /**
     * How the message lines up, a Gravity value.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        applyMessage();
    }

    /**
     * Lets back and outside taps close the dialog.
     */
    public void setCancelable() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
