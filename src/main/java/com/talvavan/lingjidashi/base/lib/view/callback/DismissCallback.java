package com.talvavan.lingjidashi.base.lib.view.callback;

/**
 * Told when a dialog has closed.
 */
public interface DismissCallback {
    void onDismiss();
}
