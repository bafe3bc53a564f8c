package com.talvavan.lingjidashi.base.lib.utils.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import oms.mmc.version.update.UpdateManager;

/**
 * Offers the download of an app version when the installed one (of the package pkg) is older.
 */
public class UpdateHelper {

    public static void show(FragmentActivity activity, String url, String pkg, int version) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(url)) {
            return;
        }
        if (installedVersion(activity, pkg) >= version && version > 0) {
            return;
        }
        UpdateManager.getInstance()
                .setDownloadUrl(url)
                .setLatestVersion(String.valueOf(version))
                .setFileName((TextUtils.isEmpty(pkg) ? activity.getPackageName() : pkg) + ".apk")
                .showUpdateDialog(activity);
    }

    /**
     * The installed version code of pkg (this app when pkg is empty), or -1 when not installed.
     */
    @SuppressWarnings("deprecation")
    private static long installedVersion(FragmentActivity activity, String pkg) {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(TextUtils.isEmpty(pkg) ? activity.getPackageName() : pkg, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
