package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;

/**
 * A {@link BaseDialog} that by default shows a message and one button; the button closes it.
 * Subclasses may show another layout instead.
 */
public class LifecycleDialog extends BaseDialog {

    /** Told when the dialog has closed. */
    public interface OnDismissCallback {
        void onDismiss();
    }

    private CharSequence message;
    private CharSequence buttonText;
    private OnConfirmListener confirmListener;

    public LifecycleDialog(@NonNull Context context) {
        super(context);
    }

    public LifecycleDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_confirm_single_dialog2;
    }

    @Override
    protected int[] getWindowSize(int width, int height) {
        return new int[]{(int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        TextView messageView = view.findViewById(R.id.title);
        TextView button = view.findViewById(R.id.confirm);
        if (messageView != null && message != null) {
            messageView.setText(message);
        }
        if (button != null) {
            if (!TextUtils.isEmpty(buttonText)) {
                button.setText(buttonText);
            }
            button.setOnClickListener(v -> {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            });
        }
    }

    /** Set before show(). */
    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /** Set before show(). */
    public void setButtonText(CharSequence buttonText) {
        this.buttonText = buttonText;
    }

    public void setConfirmText(CharSequence confirmText) {
        setButtonText(confirmText);
    }

    /** Runs after the button has closed the dialog. */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /** The callback runs whenever the dialog closes, by its button or otherwise. */
    public void setOnCancelListener(OnDismissCallback callback) {
        setOnDismissListener(callback == null ? null : d -> callback.onDismiss());
    }
}
