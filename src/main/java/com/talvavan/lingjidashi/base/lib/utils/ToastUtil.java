package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * TOAST 帮助类
 *
 */
public class ToastUtil {

    /**
     * A single Toast is reused, so a new message replaces the one showing instead of queueing.
     */
    private static Toast currentToast;

    public static void showToast(Context context, @StringRes int message) {
        if (context == null) {
            return;
        }

        showToast(context, context.getResources().getString(message));
    }

    public static void showToast(Context context, String message) {
        postToast(context, message, Toast.LENGTH_SHORT);
    }

    private static void postToast(final Context context, final String message, final int duration) {
        if (context == null) {
            return;
        }
        Runnable r = () -> {
            displayToast(message, duration, context);
        };
        // The Toast is always touched on the main thread. Calls from other threads are posted
        // there.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private static void displayToast(String message, int duration, Context context) {
        if (currentToast != null) {
            currentToast.setText(message);
            currentToast.setDuration(duration);
            currentToast.show();
        } else {
            // Created with the first caller's context. Later calls only change its text and
            // duration.
            currentToast = Toast.makeText(context, message, duration);
            currentToast.show();
        }
    }
}
