package com.talvavan.lingjidashi.base.lib.view.dialog;

/**
 * Closes the dialog that handed it out.
 */
public interface DismissCallback {
    void dismiss();
}
