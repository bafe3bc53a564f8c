package oms.mmc.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

import oms.mmc.web.WebLauncher;

/**
 * General helpers of the library: the activity state check that guards callbacks arriving after a
 * page has gone, unit conversion, and opening links.
 */
public class MMCUtil {

    /**
     * The one activity check: true when there is no activity, or it is finishing or destroyed,
     * i.e. when a callback must not touch it any more. A plain Context that is not an Activity is
     * taken as usable.
     */
    public static boolean checkActivity(Context context) {
        if (context == null) {
            return true;
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityFinished(Context context) {
        return checkActivity(context);
    }

    public static boolean isActivityFinishing(Context context) {
        return checkActivity(context);
    }

    public static boolean isActivityDestroyed(Context context) {
        return checkActivity(context);
    }

    public static boolean isFinishing(Context context) {
        return checkActivity(context);
    }

    public static boolean isDestroyed(Context context) {
        return checkActivity(context);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A content uri for a file of this app, through the app's FileProvider
     * (authority: package name + ".fileprovider").
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Opens a link: http(s) in the web page, anything else as an intent uri (a scheme or
     * intent: link of the app).
     */
    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            WebLauncher.openUrl(context, url);
            return;
        }
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.setComponent(null);
            intent.setSelector(null);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            L.e("openUrl", "cannot open " + url, e);
        }
    }

    /**
     * A push or message "global type" names where to go: a link or an app uri.
     */
    public static void openGlobalType(Context context, String globalType) {
        openUrl(context, globalType);
    }

    public static boolean startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
