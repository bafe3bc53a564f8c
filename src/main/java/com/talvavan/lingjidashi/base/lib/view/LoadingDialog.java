/*
 * Shows a loading dialog with the base dialog style and an optional message. The message is read
 * only in onCreate, so it must be set before the dialog is first shown. showLoading and dismiss
 * both check whether the dialog is showing, so extra calls do nothing.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.talvavan.lingjidashi.base.R;

public class LoadingDialog extends Dialog {
    private String message;


    public LoadingDialog(Context context) {
        super(context, R.style.base_dialog_style);
    }

    /**
     * The owner is not kept: the dialog lives as long as its context.
     */
    public LoadingDialog(Context context, androidx.lifecycle.LifecycleOwner owner) {
        this(context);
    }

    public void showLoading() {
        // Does nothing if the dialog is already visible, so calling it again does not show it a
        // second time.
        if (!isShowing()) {
            show();
        }
    }

    public void hideLoading() {
        dismiss();
    }

    public void setMessageRes(int msgRes) {
        // Loads the string from the resource id now and stores it through setMessage, so the same
        // rule about timing applies.
        String msg = getContext().getResources().getString(msgRes);
        setMessage(msg);
    }


    @Override
    public void dismiss() {
        // Guards against dismissing when the dialog is not showing, so calling hideLoading twice
        // does nothing the second time.
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_loading_dialog);
        if (!TextUtils.isEmpty(message)) {
            TextView textView = findViewById(R.id.loading_text);
            textView.setText(message);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    /**
     * Shows a loading dialog over the given page and hands it back for dismissing.
     */
    public static LoadingDialog show(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        return dialog;
    }
}
