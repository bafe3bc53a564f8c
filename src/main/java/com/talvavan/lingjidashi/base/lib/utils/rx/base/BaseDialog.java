package com.talvavan.lingjidashi.base.lib.utils.rx.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * Dialog whose content is found in onFindView and whose data is loaded right after it; a load
 * that throws is reported to onLoadError. initWindow puts the window at the bottom, full width.
 */
public abstract class BaseDialog extends com.talvavan.lingjidashi.base.lib.view.BaseDialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    @LayoutRes
    @Override
    protected abstract int getLayoutId();

    protected abstract void onFindView(@NonNull View contentView);

    protected abstract void onLoadData();

    protected abstract void onLoadError();

    @Override
    protected void onBindView(@NonNull View view) {
        onFindView(view);
        try {
            onLoadData();
        } catch (RuntimeException e) {
            onLoadError();
        }
    }

    /**
     * 底部弹出，宽度铺满
     */
    protected void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
