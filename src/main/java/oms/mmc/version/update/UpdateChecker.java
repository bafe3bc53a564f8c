package oms.mmc.version.update;

import android.app.Activity;

/**
 * Entry point of the version update check for the app's pages.
 */
public class UpdateChecker {

    private static final UpdateChecker INSTANCE = new UpdateChecker();

    public static UpdateChecker getInstance() {
        return INSTANCE;
    }

    /**
     * @param appId      the app's id at the version service
     * @param showUpdate true when the user asked (the check then always runs and says when there
     *                   is nothing new); false for the quiet start-up check, at most once a day
     */
    public void checkUpdate(Activity activity, String appId, boolean showUpdate) {
        if (showUpdate) {
            UpdateVersion.getInstance().checkUpdate(activity, appId, true);
        } else {
            UpdateVersion.getInstance().checkUpdateDelayed(activity, appId, false);
        }
    }
}
