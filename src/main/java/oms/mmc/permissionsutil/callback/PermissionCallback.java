/*
 * Result of a permission request: onGranted on success, or onDenied with the refused permissions.
 */
package oms.mmc.permissionsutil.callback;

import java.util.List;

public interface PermissionCallback {

    void onGranted();

    void onDenied(List<String> permissions);

}
