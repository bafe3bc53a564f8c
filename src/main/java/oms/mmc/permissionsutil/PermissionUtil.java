/*
 * Static entry point for checking and requesting runtime permissions. Checks go to Util, and
 * requests from an activity or a fragment go to a PermissionDelegateFragment found for the host
 * activity, together with the callback and the permission array. If no delegate is found, the
 * request is dropped and the callback is never invoked.
 */
package oms.mmc.permissionsutil;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import oms.mmc.permissionsutil.callback.PermissionCallback;
import oms.mmc.permissionsutil.delegate.PermissionDelegateFinder;
import oms.mmc.permissionsutil.delegate.PermissionDelegateFragment;
import oms.mmc.permissionsutil.util.Util;

public class PermissionUtil {

    /**
     * Private constructor, since the class only offers static methods.
     */
    private PermissionUtil() {
    }


    /**
     * @return 是否已拥有该权限
     */
    public static boolean hasPermission(Context context, String permission) {
        return Util.hasPermission(context, permission);
    }


    public static void requestPermissions(
            final FragmentActivity activity,
            final PermissionCallback callback,
            final String[] permissions) {
        // The finder returns null for a null or finishing activity; then nothing is requested and
        // the callback never fires.
        PermissionDelegateFragment delegate = findDelegateFragment(activity);
        if (delegate != null) {
            delegate.requestPermissions(activity, callback, permissions);
        }
    }

    public static void requestPermissions(
            final Fragment fragment,
            final PermissionCallback callback,
            final String[] permissions) {
        // A fragment's request runs against its host activity, so a detached fragment (null
        // activity) or a finishing host ends here with no callback.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PermissionDelegateFragment delegate = findDelegateFragment(activity);
        if (delegate != null) {
            delegate.requestPermissions(activity, callback, permissions);
        }
    }


    private static PermissionDelegateFragment findDelegateFragment(FragmentActivity activity) {
        return PermissionDelegateFinder.getInstance().findFragment(activity);
    }

}
