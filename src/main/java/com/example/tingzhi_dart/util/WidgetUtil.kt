/*
 * Pins this app's home-screen widgets and sends refresh broadcasts to the ones already placed.
 * `installWidget` maps a type name to a provider class and asks the launcher to pin it. If the
 * shortcut permission check fails, it shows a dialog and keeps the type in memory. A later
 * `onResume` call then replays the install once `checkOnMIUI` returns 0. `updateWidgetList` and
 * `updateWidget` send an explicit "ACTION_REFRESH_WIDGET" broadcast to each provider class that
 * has at least one placed instance. The object's two fields are process-wide state shared by these
 * paths.
 */
package com.example.tingzhi_dart.util

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.example.tingzhi_dart.widgets.dialog.ShortcutPermissionDialog
import com.example.tingzhi_dart.widgets.permission.ShortcutPermission
import com.example.tingzhi_dart.widgets.permission.ShortcutPermissionChecker
import com.example.tingzhi_dart.widgets.provider.DailyInquiryProvider2x2
import com.example.tingzhi_dart.widgets.provider.DailyInquiryProvider4x2
import com.example.tingzhi_dart.widgets.provider.DailyMoodProvider2x2
import com.example.tingzhi_dart.widgets.provider.DailyMoodProvider4x2
import com.example.tingzhi_dart.widgets.provider.PrayingLampProvider2x2

object WidgetUtil {

    private const val TAG = "test3"

    //是否授权
    private var isGrantPermission = false
    /**
     * Holds the last requested type. It is cleared only when `requestPinAppWidget` returns true,
     * so failed or skipped requests leave it for `onResume` to replay.
     */
    private var tempWidgetType = ""

    /**
     * 安装widget
     * @param context Context
     * @param widgetType String
     */
    fun installWidget(context: Context, widgetType: String) {
        // Stored before matching, so an unknown type is also kept; replaying it later does
        // nothing.
        tempWidgetType = widgetType

        when (widgetType) {
            "dailyMood2x2" -> {
                addWidget(context, DailyMoodProvider2x2::class.java)
            }
            "dailyMood4x2" -> {
                addWidget(context, DailyMoodProvider4x2::class.java)
            }
            "dailyInquiry2x2" -> {
                addWidget(context, DailyInquiryProvider2x2::class.java)
            }
            "dailyInquiry4x2" -> {
                addWidget(context, DailyInquiryProvider4x2::class.java)
            }
            "prayingLamp2x2" -> {
                addWidget(context, PrayingLampProvider2x2::class.java)
            }
            else -> {
            }
        }
    }

    /**
     * 添加桌面小组件
     */
    private fun <T> addWidget(context: Context, clazz: Class<T>) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Below Android O nothing happens at all, and `tempWidgetType` stays set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //快捷方式授权检查
            val checkStatus = ShortcutPermission.checkWidgetPermission(context)
            // Any non-zero status counts as not permitted. The dialog is shown and no pin request
            // is made.
            if (checkStatus != 0) {
                //授权
                isGrantPermission = true
                ShortcutPermissionDialog.show(context)
                return
            }

            // If the launcher does not support pinning, the call silently does nothing.
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                val pinnedWidgetCallbackIntent = Intent("ACTION_ADD_WIDGET")
                // From Android S a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE
                // there. Request code 0 with the same action means every call reuses one
                // PendingIntent.
                val successCallback: PendingIntent = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        PendingIntent.getBroadcast(
                            context,
                            0,
                            pinnedWidgetCallbackIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                    else -> {
                        PendingIntent.getBroadcast(
                            context,
                            0,
                            pinnedWidgetCallbackIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                }
                // A true result only means the request reached the launcher, not that the user
                // placed the widget.
                val flag = appWidgetManager.requestPinAppWidget(
                    ComponentName(context, clazz),
                    null,
                    successCallback
                )
                Log.i(TAG, "addWidget: flag = $flag")
                if (flag) {
                    //清除
                    tempWidgetType = ""
                }

            }
        }
    }

    /**
     * 是否添加 widget
     */
    private fun <T> isWidgetAdded(context: Context, clazz: Class<T>): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, clazz))
        // True when at least one instance of that provider is on the home screen.
        return !(ids.isEmpty())
    }

    /**
     * 更新所有Widget
     */
    fun updateWidgetList(context: Context) {
        // Each of the five providers with a placed instance gets its own broadcast. Setting
        // `component` delivers it only to that provider.
        val widgetClass = listOf<Class<*>>(
            DailyMoodProvider2x2::class.java,
            DailyMoodProvider4x2::class.java,
            DailyInquiryProvider2x2::class.java,
            DailyInquiryProvider4x2::class.java,
            PrayingLampProvider2x2::class.java,
        )
        widgetClass.forEach {
            Log.i(TAG, "updateWidgetList: class = $it  isWidgetAdded = ${isWidgetAdded(context, it)}")
            if (isWidgetAdded(context, it)) {
                val widgetComponentName = ComponentName(context, it)
                Intent("ACTION_REFRESH_WIDGET").apply {
                    component = widgetComponentName
                }.let {
                    context.sendBroadcast(it)
                }
            }
        }
    }

    /**
     * 更新对应的 Widget
     */
    fun updateWidget(context: Context, widgetKind: String) {
        // Widget kinds group sizes: for example, "dailyMood" refreshes both the 2x2 and the 4x2
        // provider. An unknown kind yields an empty list and sends nothing.
        val widgetClass = when (widgetKind) {
            "dailyMood" -> {
                listOf(DailyMoodProvider2x2::class.java, DailyMoodProvider4x2::class.java)
            }
            "dailyInquiry" -> {
                listOf(DailyInquiryProvider2x2::class.java, DailyInquiryProvider4x2::class.java)
            }
            "prayingLamp" -> {
                listOf(PrayingLampProvider2x2::class.java)
            }
            else -> {
                listOf()
            }
        }

        widgetClass.forEach {
            Log.i(TAG, "updateWidget: class = $it  isWidgetAdded = ${isWidgetAdded(context, it)}")
            if (isWidgetAdded(context, it)) {
                val widgetComponentName = ComponentName(context, it)
                Intent("ACTION_REFRESH_WIDGET").apply {
                    component = widgetComponentName
                }.let {
                    context.sendBroadcast(it)
                }
            }
        }
    }

    /**
     * Does nothing unless an earlier install stopped at the permission dialog and a type is still
     * pending.
     */
    fun onResume(context: Context) {
        Log.i(TAG, "WidgetUtil onResume: isGrantPermission = $isGrantPermission")
        //是否授权
        if (isGrantPermission) {
            //有待安装的widget
            if (tempWidgetType.isNotEmpty() && tempWidgetType.length > 0) {
                //检查权限
                val status = ShortcutPermissionChecker.checkOnMIUI(context)
                // If the status is still non-zero, both flags stay set, and the next `onResume`
                // checks again.
                if (status == 0) {
                    //安装
                    installWidget(context, tempWidgetType)
                    // Cleared after `installWidget` returns. This also overrides a `true` set
                    // again inside that call if the permission check failed once more.
                    isGrantPermission = false
                }
            }
        }
    }
}
