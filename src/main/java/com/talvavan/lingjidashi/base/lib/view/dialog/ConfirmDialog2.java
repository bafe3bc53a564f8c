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

    /**
     * The listener's other name; set with setOnConfirmListener.
     */
    public interface ConfirmListener extends OnButtonClickListener {
    }

    /**
     * A filled button, or one with only its text in the accent colour.
     */
    public enum ButtonStyle {
        SOLID, STROKE
    }

    /**
     * Which of the two buttons closed the dialog.
     */
    public static class Result {
        private final boolean confirm;

        public Result(boolean confirm) {
            this.confirm = confirm;
        }

        public boolean isConfirm() {
            return confirm;
        }

        public boolean isCancel() {
            return !confirm;
        }
    }

    public static class ClickResult extends Result {
        public ClickResult(boolean confirm) {
            super(confirm);
        }
    }

    private CharSequence titleText;
    private CharSequence contentText;
    private OnButtonClickListener listener;
    private TextView titleView;
    private TextView contentView;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private ButtonStyle cancelStyle;
    private ButtonStyle confirmStyle;
    private int contentGravity = -1;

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

    @Override
    public void setTitle(CharSequence title) {
        setTitleText(title);
    }

    public void setContent(CharSequence content) {
        setContentText(content);
    }

    public void setNegative(CharSequence text) {
        this.cancelText = text;
    }

    public void setPositive(CharSequence text) {
        this.confirmText = text;
    }

    /**
     * Gravity of the message text, e.g. Gravity.START for a long left-aligned message.
     */
    public void setGravity(int gravity) {
        this.contentGravity = gravity;
        if (contentView != null) {
            contentView.setGravity(gravity);
        }
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        setOnButtonClickListener(listener);
    }

    /**
     * Texts of the cancel (left) and confirm (right) buttons; null keeps the default.
     */
    public void setButtonTexts(CharSequence cancelText, CharSequence confirmText) {
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    /**
     * Styles of the cancel (left) and confirm (right) buttons; null keeps the default.
     */
    public void setButtonStyles(ButtonStyle cancelStyle, ButtonStyle confirmStyle) {
        this.cancelStyle = cancelStyle;
        this.confirmStyle = confirmStyle;
    }

    private void applyButton(TextView button, CharSequence text, ButtonStyle style) {
        if (text != null) {
            button.setText(text);
        }
        if (style == ButtonStyle.SOLID) {
            button.setBackgroundResource(R.color.base_ui_accent);
            button.setTextColor(0xFFFFFFFF);
        } else if (style == ButtonStyle.STROKE) {
            button.setBackgroundColor(0);
            button.setTextColor(getContext().getResources().getColor(R.color.base_ui_accent));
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
        if (contentGravity != -1) {
            contentView.setGravity(contentGravity);
        }
        applyButton(view.findViewById(R.id.cancel), cancelText, cancelStyle);
        applyButton(view.findViewById(R.id.confirm), confirmText, confirmStyle);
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
