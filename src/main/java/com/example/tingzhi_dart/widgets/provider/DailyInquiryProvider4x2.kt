/*
 * Keeps a widget refreshed through WorkManager. onUpdate registers an hourly periodic request for
 * DailyInquiryWorker4x2 that runs only while a network is connected. onReceive queues a one-off
 * run of the same worker for every ACTION_REFRESH_WIDGET broadcast. The provider itself builds no
 * views.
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
import com.example.tingzhi_dart.widgets.worker.DailyInquiryWorker4x2
import java.util.concurrent.TimeUnit

class DailyInquiryProvider4x2 : AppWidgetProvider() {
    private val TAG = "test3"

    /**
     * Only the null checks use the widget ids, because one named periodic request covers every
     * placed instance of this provider.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        Log.i(TAG, "DailyInquiryProvider4x2 onUpdate: ")

        // The periodic request is enqueued as unique work; a call keeps the one that is already
        // scheduled.
        if (context != null && appWidgetManager != null && appWidgetIds != null) {
            // 5. 配置约束条件 (只有网络连接时才执行)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // 6. 创建一个周期性的任务请求
            val periodicWorkRequest = PeriodicWorkRequestBuilder<DailyInquiryWorker4x2>(1, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()

            // 7. 将任务入队
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "DailyInquiryWorker4x2_periodic",
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest
            )
        }
    }

    /**
     * super.onReceive comes first because it routes the standard widget broadcasts to onUpdate.
     * The one-off request has no name and no constraints, so repeated refresh broadcasts queue
     * repeated runs, and those runs need no connection to start.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        Log.i(TAG, "DailyInquiryProvider4x2 onReceive: action = ${intent?.action}")
        if ("ACTION_REFRESH_WIDGET" == intent?.action) {
            // 启动执行立即更新的Worker
            val oneTimeRequest = OneTimeWorkRequestBuilder<DailyInquiryWorker4x2>().build()
            WorkManager.getInstance(context).enqueue(oneTimeRequest)
        }
    }
}
