package com.talvavan.lingjidashi.base.lib.xpopup;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Shows the app's XPopup dialogs.
 */
public final class PopupHelper {

    private PopupHelper() {
    }

    /**
     * Shows the popup on the activity unless the activity is going away.
     *
     * @param dismissOnTouchOutside whether a tap outside the popup closes it
     */
    public static BasePopupView showDialog(Activity activity, boolean dismissOnTouchOutside, BasePopupView popupView) {
        if (activity == null || activity.isFinishing() || popupView == null) {
            return popupView;
        }
        return new XPopup.Builder(activity)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .asCustom(popupView)
                .show();
    }
}
