/*
 * Background job that fetches praying lamp data from the server and redraws the placed 2x2 widgets
 * of PrayingLampProvider2x2 with it. doWork builds the API client and calls getPrayingLampInfo.
 * Only on a successful response does it look up the widget ids and pass each id, with the response
 * data, to PrayingLampHelper.update2x2AppWidget.
 */
package com.example.tingzhi_dart.widgets.worker

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.example.tingzhi_dart.http.Api
import com.example.tingzhi_dart.http.ApiInterface
import com.example.tingzhi_dart.widgets.helper.PrayingLampHelper
import com.example.tingzhi_dart.widgets.provider.PrayingLampProvider2x2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 祈灯：Widget2x2
 */
class PrayingLampWorker2x2(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // The network call and widget redraws run off the main thread. The try sits inside so that
        // a thrown exception becomes Result.failure.
        return withContext(Dispatchers.IO) {
            try {
                val request = Api.create(ApiInterface::class.java)
                val model = request.getPrayingLampInfo()
                // An unsuccessful response skips the redraw but still falls through to
                // Result.success, so only thrown exceptions are reported as failure.
                if (model.isSuccess) {
                    Log.i("test3", "PrayingLampWorker2x2 updateAppWidgetFromWorker: model = ${model.data}")
                    val application = applicationContext
                    val appWidgetManager = AppWidgetManager.getInstance(application)
                    val componentName = ComponentName(application, PrayingLampProvider2x2::class.java)
                    // Returns an empty array when no widget of this provider is placed, and the
                    // loop then does nothing.
                    val ids = appWidgetManager.getAppWidgetIds(componentName)

                    for (i in ids) {
                        PrayingLampHelper.update2x2AppWidget(application, appWidgetManager, i, model.data)
                    }
                }

                Result.success()
            }catch (e: Exception) {
                Log.i("test3", "doWork: e = $e")
                Result.failure()
            }
        }
    }
}
