package com.talvavan.lingjidashi.base.lib.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

/**
 * 运行时权限：已授予时直接返回结果，未授予时向系统申请，并返回申请前的状态
 */
public final class PermissionHelper {

    private static final int REQUEST_CODE = 0x5e;

    private PermissionHelper() {
    }

    public static Observable<PermissionResult> request(Activity activity, String permission) {
        return Observable.fromCallable(() -> {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
            }
            return new PermissionResult(permission, granted);
        });
    }

    public static class PermissionResult {
        private final String permission;
        private final boolean granted;

        public PermissionResult(String permission, boolean granted) {
            this.permission = permission;
            this.granted = granted;
        }

        public String getPermission() {
            return permission;
        }

        public boolean isGranted() {
            return granted;
        }
    }
}
