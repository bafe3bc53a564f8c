/*
 * Static helpers that get the system vibrator from the shared ContextProvider context and run one
 * vibration pulse.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.os.Vibrator;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * 震动工具 Helper
 *
 */
public class VibratorHelper {

    protected VibratorHelper() {

    }

    /**
     * Pulses for a fixed 20 milliseconds.
     */
    public static void vibrate2() {
        Vibrator vibrator = (Vibrator) ContextProvider.getInstance().getContext()
                .getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(20);
    }

    /**
     * One vibration of the given length in milliseconds.
     */
    public static void vibrate(long millis) {
        Vibrator vibrator = (Vibrator) ContextProvider.getInstance().getContext()
                .getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService can return null on a device with no vibrator service, and in that case
        // no pulse runs.
        if (vibrator != null) {
            vibrator.vibrate(millis);
        }
    }
}
