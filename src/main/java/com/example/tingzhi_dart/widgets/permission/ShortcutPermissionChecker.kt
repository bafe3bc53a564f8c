package com.example.tingzhi_dart.widgets.permission

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder

/**
 * Reads MIUI's "add to home screen" permission, an app op of its own (10017) that stock Android
 * does not know. 0: granted, 1: denied, 2: ask, -1: could not be read.
 */
object ShortcutPermissionChecker {

    private const val OP_INSTALL_SHORTCUT = 10017

    fun checkOnMIUI(context: Context): Int {
        return try {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            when (method.invoke(manager, OP_INSTALL_SHORTCUT, Binder.getCallingUid(), context.packageName) as Int) {
                AppOpsManager.MODE_ALLOWED -> 0
                AppOpsManager.MODE_IGNORED -> 1
                else -> 2
            }
        } catch (e: Exception) {
            -1
        }
    }
}
