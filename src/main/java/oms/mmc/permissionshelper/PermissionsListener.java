package oms.mmc.permissionshelper;

/**
 * The answer to a permission request.
 */
public interface PermissionsListener {

    /**
     * The permissions the user refused.
     */
    void onDenied(String[] permissions);

    void onGranted();
}
