package com.talvavan.lingjidashi.base.lib.view.listener;

/**
 * Told when the user confirms a prompt.
 */
public interface OnConfirmListener {
    void onConfirm();
}
