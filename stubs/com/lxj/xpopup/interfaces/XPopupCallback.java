// Stand-in for XPopup's XPopupCallback (com.lxj:xpopup, not served by Maven): told as a popup is
// created, shown and dismissed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** @return true when the back press is handled here and the popup stays */
    boolean onBackPressed(BasePopupView popupView);
}
