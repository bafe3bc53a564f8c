// Stand-in for XPopup's CenterPopupView (com.lxj:xpopup, not served by Maven): a popup whose
// content (getImplLayoutId) sits in the middle of the screen, at most 80% of its width by default.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    /** The content inflated from getImplLayoutId, once the popup is built. */
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        int max = super.getMaxWidth();
        return max > 0 ? max : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected void placeContent(FrameLayout container, View impl) {
        contentView = impl;
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
