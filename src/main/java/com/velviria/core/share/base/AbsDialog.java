/*
 * Base for dialogs that build themselves in the constructor. initDialog calls initViews, inflates
 * getLayoutId() at full width and wrapped height, passes the result to onViewCreated, then calls
 * initListeners. The setContentView overrides keep contentView pointing at the view on screen.
 * dismiss only calls onDialogDismiss, so a subclass closes the dialog by calling dismissInternal.
 */
package com.velviria.core.share.base;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog基类
 */
public abstract class AbsDialog extends Dialog {

    protected View contentView;

    /**
     * The hooks run from this constructor, before the subclass's own field initializers have run.
     */
    public AbsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initDialog(context);
    }

    protected void initDialog(Context context) {
        // Runs before the layout is inflated and set as the content view.
        initViews();
        setContentView(LayoutInflater.from(context).inflate(getLayoutId(), null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        onViewCreated(contentView);
        initListeners();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Inflates the layout again and shows that instance, so contentView refers to the
        // displayed view.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
    }

    @Override
    public void setContentView(@NonNull View view) {
        contentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        contentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void show() {
        // Returns early when the dialog is already showing, so onDialogShown runs once for each
        // actual show.
        if (isShowing()) {
            return;
        }

        super.show();

        onDialogShown();
    }

    /**
     * 关闭Dialog
     */
    @Override
    public void dismiss() {
        onDialogDismiss();
    }

    protected void dismissInternal() {
        super.dismiss();
    }

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void onDialogShown();

    protected abstract void onDialogDismiss();

    protected abstract int getLayoutId();

    protected abstract void onViewCreated(View view);
}
