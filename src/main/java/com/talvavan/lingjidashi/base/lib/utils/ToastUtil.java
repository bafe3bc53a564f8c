/*
 * Shows toasts through one shared Toast kept in currentToast, so a new message replaces the one on
 * screen instead of queuing behind it. Every public method ends in postToast, which runs the work
 * directly on the main thread or posts it to a Handler on the main looper from any other thread.
 * Resource ids are resolved to strings first. init can create the shared toast ahead of time with
 * the application context.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.StringRes;
import android.widget.Toast;

/**
 * TOAST 帮助类
 *
 */
public class ToastUtil {

    /**
     * Created on first use and reused for every later message, so it keeps the context it was
     * first made with; it is assigned only on the main thread.
     */
    private static Toast currentToast;

    public static void showToast(Context context, @StringRes int message) {
        // Checked here because getResources needs a non-null context.
        if (context == null) {
            return;
        }

        showToast(context, context.getResources().getString(message));
    }

    public static void showToast(Context context, String message) {
        postToast(context, message, Toast.LENGTH_SHORT);
    }

    private static void postToast(final Context context, final String message, final int duration) {
        postToast(context, message, duration, true);
    }

    private static void postToast(final Context context, final String message, final int duration, final boolean show) {
        if (context == null) {
            return;
        }
        // show false is used only by init: it creates the toast without showing it, and only if
        // none exists yet.
        Runnable r = () -> {
            if (show) {
                displayToast(message, duration, context);
            } else if (currentToast == null) {
                currentToast = Toast.makeText(context, message, duration);
            }
        };
        // Toasts must be made and shown on a Looper thread, so calls from other threads post to
        // the main looper and return before the toast appears.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private static void displayToast(String message, int duration, Context context) {
        if (currentToast != null) {
            // When the toast is reused, its text and duration are replaced before show, so a
            // LENGTH_LONG toast after a short one lasts the long time.
            currentToast.setText(message);
            currentToast.setDuration(duration);
            currentToast.show();
        } else {
            currentToast = Toast.makeText(context, message, duration);
            currentToast.show();
        }
    }

    /*
     * The names below are the ones the callers use for the same short toast.
     */
    public static void showToast(Context context, CharSequence message) {
        // The CharSequence is turned into a plain String here, so any spans in the message are
        // dropped.
        postToast(context, message == null ? null : message.toString(), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, @StringRes int message) {
        showToast(context, message);
    }

    public static void show(Context context, CharSequence message) {
        showToast(context, message);
    }

    /**
     * Shown with the application context.
     */
    public static void show(CharSequence message) {
        showToast(com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider.getInstance().getContext(), message);
    }

    public static void showShort(Context context, @StringRes int message) {
        showToast(context, message);
    }

    public static void showShort(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void showText(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void showRes(Context context, @StringRes int message) {
        showToast(context, message);
    }

    public static void showToastRes(Context context, @StringRes int message) {
        showToast(context, message);
    }

    public static void showTextRes(Context context, @StringRes int message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void showErrorToast(Context context, @StringRes int message) {
        showToast(context, message);
    }

    public static void showErrorToast(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void showSuccess(Context context, @StringRes int message) {
        showToast(context, message);
    }

    public static void showSuccess(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void showSuccessToast(Context context, @StringRes int message) {
        showToast(context, message);
    }

    public static void showWarning(Context context, @StringRes int message) {
        showToast(context, message);
    }

    public static void showWarning(Context context, CharSequence message) {
        showToast(context, message);
    }

    /**
     * A long toast.
     */
    public static void showLong(Context context, @StringRes int message) {
        // Checked because getString needs a context; the CharSequence overload leaves the null
        // check to postToast.
        if (context != null) {
            postToast(context, context.getString(message), Toast.LENGTH_LONG);
        }
    }

    public static void showLong(Context context, CharSequence message) {
        postToast(context, message == null ? null : message.toString(), Toast.LENGTH_LONG);
    }

    /**
     * Makes the shared toast with this context ahead of the first message.
     */
    public static void init(Context context) {
        if (context != null && currentToast == null) {
            // The application context is passed so that the shared toast, reused for every later
            // message, does not hold an activity.
            postToast(context.getApplicationContext(), "", Toast.LENGTH_SHORT, false);
        }
    }
}
