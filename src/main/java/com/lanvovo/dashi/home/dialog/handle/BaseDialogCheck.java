package com.lanvovo.dashi.home.dialog.handle;

import androidx.fragment.app.FragmentActivity;

/**
 * One check of a chain of home dialogs: it shows its dialog when due, and hands on to the next
 * check when it shows nothing.
 */
public abstract class BaseDialogCheck {

    private BaseDialogCheck next;

    public BaseDialogCheck setNext(BaseDialogCheck next) {
        this.next = next;
        return next;
    }

    public abstract void showIfNeeded(FragmentActivity activity);

    /**
     * Does nothing when this check is the last, or the page is gone.
     */
    protected void checkNext(FragmentActivity activity) {
        if (next != null && activity != null && !activity.isFinishing()) {
            next.showIfNeeded(activity);
        }
    }
}
