// Stand-in for XPopup's AttachPopupView (com.lxj:xpopup, not served by Maven): a popup whose content
// (getImplLayoutId) hangs below the Builder's atView (above it when there is no room below),
// moved by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout container, View impl) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        addView(container, lp);
        // The anchor's place is known only once the popup is laid out on screen.
        getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View anchor = popupInfo.atView;
                if (anchor == null || getHeight() == 0) {
                    return;
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] self = new int[2];
                int[] at = new int[2];
                getLocationOnScreen(self);
                anchor.getLocationOnScreen(at);
                int left = at[0] - self[0] + popupInfo.offsetX;
                int below = at[1] - self[1] + anchor.getHeight() + popupInfo.offsetY;
                int top = below + container.getHeight() > getHeight()
                        ? Math.max(0, at[1] - self[1] - container.getHeight() - popupInfo.offsetY) : below;
                left = Math.max(0, Math.min(left, getWidth() - container.getWidth()));
                container.setTranslationX(left);
                container.setTranslationY(top);
            }
        });
    }
}
