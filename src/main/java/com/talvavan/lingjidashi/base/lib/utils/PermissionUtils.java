package com.talvavan.lingjidashi.base.lib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;

/**
 * Asks for the microphone permission that voice calls need, on the activity in front.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean hasRecordPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Does nothing when the permission is granted or no activity is in front.
     */
    public static void requestPermission(Context context, int requestCode) {
        if (hasRecordPermission(context)) {
            return;
        }
        Activity activity = context instanceof Activity
                ? (Activity) context : ActivityProvider.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, requestCode);
    }
}
