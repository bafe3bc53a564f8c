package oms.mmc.liba_young.manage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.util.MMCUtil;
import oms.mmc.young.callback.YoungModeCallback;

/**
 * The teen-mode reminder: at most once a day, a dialog tells about teen mode and offers to
 * open it (the app's page, through the callback) or to read more (the app's web page).
 */
public class YoungModeManager {

    public static final YoungModeManager INSTANCE = new YoungModeManager();

    private static final String PREFS = "mmc_young_mode";
    private static final String KEY_LAST_SHOWN = "last_shown_date";
    private static final String DEFAULT_TITLE = "青少年模式";
    private static final String DEFAULT_MESSAGE = "为呵护未成年人健康成长，我们推出了青少年模式。开启后将限制使用时段与部分功能。";

    private YoungModeManager() {
    }

    /**
     * @param title       dialog title; null for the default
     * @param shouldShow  false turns the reminder off
     * @param message     dialog text; null for the default
     */
    public void showDialog(final Activity activity, String title, boolean shouldShow, String message,
                           final YoungModeCallback callback) {
        if (!shouldShow || MMCUtil.checkActivity(activity)) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (today.equals(prefs.getString(KEY_LAST_SHOWN, null))) {
            return;
        }
        prefs.edit().putString(KEY_LAST_SHOWN, today).apply();
        new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(title) ? DEFAULT_TITLE : title)
                .setMessage(TextUtils.isEmpty(message) ? DEFAULT_MESSAGE : message)
                .setPositiveButton("我知道了", null)
                .setNegativeButton("进入青少年模式", (dialog, which) -> {
                    if (callback != null) {
                        callback.onOpenPage(activity);
                    }
                })
                .setNeutralButton("了解详情", (dialog, which) -> {
                    if (callback != null) {
                        callback.onOpenUrl(activity);
                    }
                })
                .show();
    }
}
