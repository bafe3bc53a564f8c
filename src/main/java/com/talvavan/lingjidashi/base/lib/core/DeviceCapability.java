package com.talvavan.lingjidashi.base.lib.core;

import android.content.Context;
import android.content.pm.PackageManager;

import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;

/**
 * 设备能力：是否有可用的摄像头
 */
public final class DeviceCapability {

    private static final class Holder {
        private static final DeviceCapability INSTANCE = new DeviceCapability();
    }

    public static DeviceCapability getInstance() {
        return Holder.INSTANCE;
    }

    private DeviceCapability() {
    }

    public boolean isCameraSupported() {
        Context context = ActivityProvider.getInstance().getCurrentActivity();
        if (context == null) {
            return false;
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
