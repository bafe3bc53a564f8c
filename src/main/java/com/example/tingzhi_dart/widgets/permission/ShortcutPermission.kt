package com.example.tingzhi_dart.widgets.permission

import android.content.Context
import android.os.Build

/**
 * Whether the app may put widgets on the home screen: 0 when it may. Only MIUI gates this behind a
 * permission of its own; elsewhere the launcher asks the user itself.
 */
object ShortcutPermission {

    fun checkWidgetPermission(context: Context): Int {
        if (!Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            return 0
        }
        return when (ShortcutPermissionChecker.checkOnMIUI(context)) {
            0, -1 -> 0
            else -> 1
        }
    }
}
