package com.example.tingzhi_dart.widgets.worker

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.tingzhi_dart.http.Api
import com.example.tingzhi_dart.http.ApiInterface
import com.example.tingzhi_dart.widgets.helper.DailyInquiryHelper
import com.example.tingzhi_dart.widgets.provider.DailyInquiryProvider4x2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 每日问询：Widget4x2. Loads today's questions and shows them in every placed 4x2 widget.
 */
class DailyInquiryWorker4x2(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                val model = Api.create(ApiInterface::class.java).getDailyInquiry()
                if (model.isSuccess) {
                    val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
                    val ids = appWidgetManager.getAppWidgetIds(
                        ComponentName(applicationContext, DailyInquiryProvider4x2::class.java)
                    )
                    for (id in ids) {
                        DailyInquiryHelper.update4x2AppWidget(applicationContext, appWidgetManager, id, model.data)
                    }
                }
                Result.success()
            } catch (e: Exception) {
                Log.i("test3", "DailyInquiryWorker4x2 doWork: e = $e")
                Result.failure()
            }
        }
    }
}
