package oms.mmc.permissionsutil;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import oms.mmc.permissionsutil.callback.PermissionCallback;

/**
 * Permission requests under this name; the work is done by PermissionUtil.
 */
public class PermissionHelper {

    public static boolean hasPermission(Context context, String permission) {
        return PermissionUtil.hasPermission(context, permission);
    }

    public static void requestPermission(FragmentActivity activity, PermissionCallback callback, String[] permissions) {
        PermissionUtil.requestPermissions(activity, callback, permissions);
    }

    public static void requestPermissions(FragmentActivity activity, PermissionCallback callback, String[] permissions) {
        PermissionUtil.requestPermissions(activity, callback, permissions);
    }
}
