package com.example.tingzhi_dart.widgets.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.tingzhi_dart.http.Api
import com.example.tingzhi_dart.http.ApiInterface
import com.example.tingzhi_dart.util.AppStorage
import com.example.tingzhi_dart.widgets.helper.DailyMoodHelper
import com.example.tingzhi_dart.widgets.provider.DailyMoodProvider4x2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 每日心情：Widget4x2. Without a login the widgets show their empty state; otherwise today's
 * fortune is loaded and drawn into every placed 4x2 widget (empty state when there is none).
 */
class DailyMoodWorker4x2(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                if (AppStorage.getStr("token").isEmpty()) {
                    withContext(Dispatchers.Main) { DailyMoodHelper.setDailyMood4x2Empty(applicationContext) }
                    return@withContext Result.success()
                }
                val model = Api.create(ApiInterface::class.java).getDailyFortune()
                val fortune = if (model.isSuccess) model.data else null
                withContext(Dispatchers.Main) {
                    DailyMoodProvider4x2().updateAppWidgetFromWorker(applicationContext, fortune)
                }
                Result.success()
            } catch (e: Exception) {
                Log.i("test3", "DailyMoodWorker4x2 doWork: e = $e")
                Result.failure()
            }
        }
    }
}
