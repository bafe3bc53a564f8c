package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog offering two options and a button that closes it. Choosing an option closes the dialog
 * and then tells that option's listener.
 */
public class BaseOptionDialog extends Dialog {

    public interface OnOptionClickListener {
        void onClick();
    }

    private CharSequence firstOption;
    private CharSequence secondOption;
    private CharSequence confirmText;
    private OnOptionClickListener firstListener;
    private OnOptionClickListener secondListener;

    public BaseOptionDialog(Context context) {
        super(context);
    }

    public void setFirstOption(CharSequence text) {
        firstOption = text;
    }

    public void setSecondOption(CharSequence text) {
        secondOption = text;
    }

    public void setConfirmText(CharSequence text) {
        confirmText = text;
    }

    public void setOnFirstOptionClickListener(OnOptionClickListener listener) {
        firstListener = listener;
    }

    public void setOnSecondOptionClickListener(OnOptionClickListener listener) {
        secondListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(optionView(firstOption, () -> firstListener));
        root.addView(optionView(secondOption, () -> secondListener));
        TextView confirm = optionView(confirmText, () -> null);
        root.addView(confirm);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private interface ListenerSource {
        OnOptionClickListener get();
    }

    private TextView optionView(CharSequence text, ListenerSource source) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getContext().getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(v -> {
            dismiss();
            OnOptionClickListener listener = source.get();
            if (listener != null) {
                listener.onClick();
            }
        });
        return view;
    }
}
