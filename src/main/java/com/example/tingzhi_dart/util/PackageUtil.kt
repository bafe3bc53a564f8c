package com.example.tingzhi_dart.util

import android.content.Context
import android.content.pm.PackageManager

object PackageUtil {

    /**
     * This app's version name, or null when the package manager does not know it.
     */
    fun getVersionName(context: Context): String? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
