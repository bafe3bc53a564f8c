/*
 * Schedules refreshes for the lamp widget through WorkManager and builds no views itself. onUpdate
 * registers an hourly periodic request for PrayingLampWorker2x2 that waits for a network
 * connection. onReceive adds a one-off run of the same worker whenever an ACTION_REFRESH_WIDGET
 * broadcast is received.
 */
package com.example.tingzhi_dart.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.example.tingzhi_dart.widgets.worker.PrayingLampWorker2x2
import java.util.concurrent.TimeUnit

class PrayingLampProvider2x2 : AppWidgetProvider() {
    private val TAG = "test3"

    /**
     * The widget ids serve only the null check, because one named periodic request covers every
     * placed instance.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        Log.i(TAG, "PrayingLampProvider2x2 onUpdate: ")
        // The periodic request is unique by name; a request that is already scheduled is kept.
        if (context != null && appWidgetManager != null && appWidgetIds != null) {

            // 5. 配置约束条件 (只有网络连接时才执行)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // 6. 创建一个周期性的任务请求
            val work = PeriodicWorkRequestBuilder<PrayingLampWorker2x2>(1, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()

            // 7. 将任务入队
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "PrayingLampWorker2x2Periodic",
                ExistingPeriodicWorkPolicy.KEEP,
                work
            )
        }
    }

    /**
     * super.onReceive must stay first, since it dispatches the standard widget broadcasts to
     * onUpdate. The immediate request is not unique and has no network constraint, so each
     * broadcast queues a separate run that can start while offline.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        Log.i(TAG, "PrayingLampProvider2x2 onReceive: action = ${intent?.action}")
        if ("ACTION_REFRESH_WIDGET" == intent?.action) {
            // 启动执行立即更新的Worker
            val oneTimeRequest = OneTimeWorkRequestBuilder<PrayingLampWorker2x2>().build()
            WorkManager.getInstance(context).enqueue(oneTimeRequest)
        }
    }

}
