/*
 * Static entry point that wraps a lunar date dialog in a LunarDataTimePickChangeObservable. The
 * class cannot be instantiated.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public class RxLunarDataTimePicker {

    private RxLunarDataTimePicker() {
        // Throws even when invoked through reflection.
        throw new AssertionError("No instances.");
    }

    @CheckResult
    @NonNull
    public static LunarDataTimePickChangeObservable pickChanges(LingJiLunarDataTimeDialog dialog) {
        // Each call builds a new observable. Nothing is bound to the dialog until someone
        // subscribes.
        return new LunarDataTimePickChangeObservable(dialog);
    }

}
