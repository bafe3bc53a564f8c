/*
 * Base link in a chain of dialog handlers. Each subclass's show decides whether to display its
 * dialog and calls passToNext to hand the activity on to the handler set by setNext. The chain
 * stops at a handler whose next is null.
 */
package com.lanvovo.dashi.home.dialog.handle;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import oms.mmc.util.ActivityUtils;

public abstract class DialogHandler {
    protected DialogHost guard;
    private DialogHandler next;

    protected void passToNext(FragmentActivity activity ) {
        DialogHandler nextHandler = getNext();
        if (nextHandler != null) {
            nextHandler.show(activity);
        }
    }

    private DialogHandler getNext() {
        return next;
    }

    public void setNext(DialogHandler next) {
        this.next = next;
    }

    public void setGuard(DialogHost guard) {
        this.guard = guard;
    }

    /**
     * True for a null activity or one that ActivityUtils reports as finishing.
     */
    boolean isActivityInvalid(FragmentActivity activity) {
        return activity == null || ActivityUtils.isFinishing(activity);
    }

    boolean isDialogShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public abstract void show(FragmentActivity activity);
}
