package com.lanvovo.dashi.service.message;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service of the message module (/messages/main): the message tab and the message lists.
 */
public interface MessageService extends IProvider {

    /**
     * Class name of the message tab fragment, or null when the message module is not present.
     */
    String getMessageFragment();

    void routerNoticeMessage();

    void routerCouponMessage();

    void routerServerMessage(String type);

    void routerInteractMessage(String interactType);

    default void onInteractClick(String interactType) {
        routerInteractMessage(interactType);
    }

    default void showInteract() {
        routerInteractMessage(InteractType.ALL.getType());
    }

    default void showInteractDetail(String interactType) {
        routerInteractMessage(interactType);
    }

    default void showNotice() {
        routerNoticeMessage();
    }

    default void showService() {
        routerServerMessage(null);
    }
}
