package com.melterio.livesdk.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

/**
 * App 前后台：来电时把 App 拉回前台。
 */
object AppTaskUtil {

    fun isAppInBackground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses ?: return true
        return processes.none {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    fun moveTaskToFront(activity: Activity) {
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
    }
}
