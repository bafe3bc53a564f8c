/*
 * Draws the wide mood widget from a user's fortune data and keeps it refreshed. onUpdate registers
 * an hourly periodic run of DailyMoodWorker4x2 that needs a network connection, and onReceive
 * queues a one-off run of the same worker for each ACTION_REFRESH_WIDGET broadcast.
 * updateAppWidgetFromWorker rebuilds every placed instance of this provider. From a FortuneModel
 * it shows the overall score, three per-area scores with progress bars, a timestamp, a circular
 * avatar and a click target; with null it defers to DailyMoodHelper's empty state. Because the
 * avatar loads asynchronously, each instance gets an immediate push and a second one once the
 * bitmap arrives.
 */
package com.example.tingzhi_dart.widgets.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.tingzhi_dart.MainActivity
import com.example.tingzhi_dart.R
import com.example.tingzhi_dart.model.FortuneModel
import com.example.tingzhi_dart.widgets.helper.DailyMoodHelper
import com.example.tingzhi_dart.widgets.worker.DailyMoodWorker4x2
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class DailyMoodProvider4x2 : AppWidgetProvider() {
    private val TAG = "test3"

    /**
     * The unique name is a fixed string, and it has to stay the same for KEEP to find the schedule
     * that already exists.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        Log.i(TAG, "DailyMoodProvider4x2 onUpdate: ")
        // The periodic request is unique by name; a request already scheduled under that name is
        // kept.
        if (context != null && appWidgetManager != null && appWidgetIds != null) {

            // 5. 配置约束条件 (只有网络连接时才执行)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // 6. 创建一个周期性的任务请求
            val work = PeriodicWorkRequestBuilder<DailyMoodWorker4x2>(1, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()

            // 7. 将任务入队
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "DailyMoodWorker4x2Periodic",
                ExistingPeriodicWorkPolicy.KEEP,
                work
            )
        }
    }

    /**
     * The method finds all instance ids of this provider on its own. With no placed instances it
     * does nothing, not even the empty state.
     */
    fun updateAppWidgetFromWorker(context: Context, fortuneModel: FortuneModel?) {
        Log.i(TAG, "DailyMoodWorker4x2 updateAppWidgetFromWorker: fortuneModel = $fortuneModel")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                DailyMoodProvider4x2::class.java
            )
        )
        // Each instance gets a newly built RemoteViews that fully replaces its view state on
        // updateAppWidget, so every field is set again on each pass.
        for (appWidgetId in appWidgetIds) {
            // 1. 创建 RemoteViews 对象
            val views = RemoteViews(context.packageName, R.layout.daily_mood_widget_4x2)
            if (null != fortuneModel) {
                views.setTextViewText(R.id.tvLabelName, fortuneModel.userMess.labelName)
                val yunShiInfo = fortuneModel.yunShiInfo
                // 设置“填充满”的内容可见
                views.setViewVisibility(R.id.rlUserInfo, View.VISIBLE)
                // 设置 emptyView 的父布局为隐藏
                views.setViewVisibility(R.id.llEmptyInfo, View.GONE)
                views.setTextViewText(R.id.tvCompositeScore, yunShiInfo.generalScore.toString())
                views.setImageViewResource(R.id.ivProgressBg, R.mipmap.pb_no_empty_bg)
                views.setTextViewText(R.id.tvEmotionScore, yunShiInfo.emotionScore.toString())
                // Each bar has a maximum of 100 and takes the score as its progress, so an
                // emotionScore of 73 fills 73 of 100. The final false keeps the bar determinate.
                views.setProgressBar(R.id.pbEmotion, 100, yunShiInfo.emotionScore, false)
                views.setTextViewText(R.id.tvWealthScore, yunShiInfo.wealthScore.toString())
                views.setProgressBar(R.id.pbWealth, 100, yunShiInfo.wealthScore, false)
                views.setTextViewText(R.id.tvCareerScore, yunShiInfo.careerScore.toString())
                views.setProgressBar(R.id.pbCareer, 100, yunShiInfo.careerScore, false)
                // The timestamp shows when this method ran, in the default locale and time zone.
                views.setTextViewText(
                    R.id.tvTime,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
                )
                //设置圆形头像
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(fortuneModel.userMess.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(object : CustomTarget<Bitmap>() {
                        // This callback pushes the same views object from the enclosing loop pass,
                        // so the second push includes the avatar and the other fields set by then.
                        // Failure is not overridden, so a failed load leaves the first push in
                        // place without an avatar.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            views.setImageViewBitmap(R.id.ivAvatar, resource)
                            appWidgetManager.updateAppWidget(appWidgetId, views)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })

                // 2. 设置点击事件
                val intent = Intent(context, MainActivity::class.java).apply {
                    setAction("ACTION_CLICK_FORTUNE")
                    putExtra("action", fortuneModel.yunShiInfo.action)
                    // actionContent is turned into a JSON object string so it fits in a String
                    // extra.
                    val actionContent = fortuneModel.yunShiInfo.actionContent.asJsonObject.toString()
                    Log.i(TAG, "onResponse: actionContent = $actionContent")
                    putExtra("actionContent", actionContent)
                }

                // 2. 定义 flags 参数
                val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                // Every instance uses request code 0 with the same component and action, and
                // extras do not count toward identity, so all instances share one PendingIntent.
                // FLAG_UPDATE_CURRENT overwrites its extras with the latest model's values. From
                // Android 12 on, FLAG_IMMUTABLE is added because a mutability flag is required
                // there.
                val pendingIntent = PendingIntent.getActivity(context, 0, intent, flag)!!
                // 将 PendingIntent 设置给 llContainer (外部布局容器)
                views.setOnClickPendingIntent(R.id.llContainer, pendingIntent)
                // 3. 更新小组件
                appWidgetManager.updateAppWidget(appWidgetId, views)
            } else {
                // The empty-state helper takes only the context and is called once for each placed
                // instance.
                DailyMoodHelper.setDailyMood4x2Empty(context)
            }
        }
    }

    /**
     * super.onReceive forwards the standard widget broadcasts to onUpdate. Each refresh broadcast
     * queues another unnamed, unconstrained run of the worker.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        Log.i(TAG, "DailyMoodProvider4x2 onReceive: action = ${intent?.action}")
        if ("ACTION_REFRESH_WIDGET" == intent?.action) {
            // 启动执行立即更新的Worker
            val oneTimeRequest = OneTimeWorkRequestBuilder<DailyMoodWorker4x2>().build()
            WorkManager.getInstance(context).enqueue(oneTimeRequest)
        }
    }

}
