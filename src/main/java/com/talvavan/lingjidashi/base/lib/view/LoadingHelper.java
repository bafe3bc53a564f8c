package com.talvavan.lingjidashi.base.lib.view;

import android.app.Activity;

import java.util.WeakHashMap;

/**
 * The loading dialog of a page: one at a time per activity.
 */
public final class LoadingHelper {

    private LoadingHelper() {
    }

    /**
     * Prepares for a new page: drops the dialogs left by pages that are finishing.
     */
    public static void initLoading() {
        DialogUtils.clearFinished();
    }

    public static final class DialogUtils {

        private static final WeakHashMap<Activity, LoadingDialog> DIALOGS = new WeakHashMap<>();

        private DialogUtils() {
        }

        static void clearFinished() {
            java.util.Iterator<java.util.Map.Entry<Activity, LoadingDialog>> it = DIALOGS.entrySet().iterator();
            while (it.hasNext()) {
                java.util.Map.Entry<Activity, LoadingDialog> entry = it.next();
                if (entry.getKey().isFinishing()) {
                    if (entry.getValue().isShowing()) {
                        entry.getValue().dismiss();
                    }
                    it.remove();
                }
            }
        }

        public static void showLoading(Activity activity) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            LoadingDialog dialog = DIALOGS.get(activity);
            if (dialog == null) {
                dialog = new LoadingDialog(activity);
                DIALOGS.put(activity, dialog);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        /**
         * Does nothing when the activity shows no loading dialog.
         */
        public static void dismissLoading(Activity activity) {
            if (activity == null) {
                return;
            }
            LoadingDialog dialog = DIALOGS.remove(activity);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
