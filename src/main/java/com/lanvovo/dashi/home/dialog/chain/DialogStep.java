/*
 * Models one link in a chain of dialogs: a caller wires the steps with setNext, and each subclass
 * shows its dialog in show2, then calls showNext to pass the same activity to the following step.
 */
package com.lanvovo.dashi.home.dialog.chain;

import androidx.fragment.app.FragmentActivity;

import oms.mmc.util.ActivityUtils;

public abstract class DialogStep {
    private DialogStep next;

    public void setNext(DialogStep next) {
        this.next = next;
    }

    private DialogStep getNext() {
        return next;
    }

    protected void showNext(FragmentActivity activity) {
        DialogStep next = getNext();
        if (next != null) {
            next.show2(activity);
        }
    }

    boolean isInvalid(FragmentActivity activity) {
        return activity == null || ActivityUtils.isActivityFinished(activity);
    }

    public abstract void show2(FragmentActivity activity);
}
