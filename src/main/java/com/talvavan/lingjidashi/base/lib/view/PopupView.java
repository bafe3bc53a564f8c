/*
 * Full-width popup, as tall as its content, that closes on an outside touch, takes focus and may
 * extend past the screen edges. The caller uses dimBackground to fade the host activity's window
 * to 0.2 alpha, and dismissing the popup sets it back to 1. Both calls use the stored activity.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.talvavan.lingjidashi.base.R;

public class PopupView extends PopupWindow {

    private Activity activity;

    public PopupView(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;

        initPopup(activity);
    }

    public void initPopup(final Activity activity) {
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.DialogWindowAnim);
        setOutsideTouchable(true); // 点击外部popupWindow消失
        // With clipping off, the popup can be placed partly outside the screen bounds.
        setClippingEnabled(false);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
    }

    public void dimBackground() {
        setWindowAlpha(activity, 0.2f);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param alpha
     */
    private void setWindowAlpha(Activity activity, Float alpha) {
        // The window attributes are read, changed and set back, so the window applies the new
        // alpha.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
