/*
 * Puts every placed daily-mood widget of one size into its empty state. User info is hidden, the
 * empty panel is shown, scores become "-", the progress background is swapped and the refresh time
 * is stamped. The tip text depends only on whether the stored "token" string is empty. Every
 * widget gets the same container click, which opens MainActivity with ACTION_CLICK_FORTUNE. The
 * 4x2 variant also blanks three score rows and their bars. If no widget of that provider is
 * placed, the ID array is empty and nothing is updated.
 */
package com.example.tingzhi_dart.widgets.helper

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.example.tingzhi_dart.MainActivity
import com.example.tingzhi_dart.R
import com.example.tingzhi_dart.util.AppStorage
import com.example.tingzhi_dart.widgets.provider.DailyMoodProvider2x2
import com.example.tingzhi_dart.widgets.provider.DailyMoodProvider4x2
import java.text.SimpleDateFormat

object DailyMoodHelper {

    /**
     * 设置运势 2x2 组件为空状态
     */
    fun setDailyMood2x2Empty(context: Context){
        //先获取Token
        val token = AppStorage.getStr("token")
        Log.i("test3","scheduleUpdateWork: token empty = ${token.isEmpty()}")
        // 获取小组件管理器
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // 获取所有正在运行的小组件的ID
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, DailyMoodProvider2x2::class.java)
        )
        // 遍历所有正在运行的小组件，更新数据
        for (appWidgetId in appWidgetIds) {
            // 构造 RemoteViews
            val remoteViews = RemoteViews(context.packageName, R.layout.daily_mood_widget_2x2)
            // 切换效果
            remoteViews.setViewVisibility(R.id.rlUserInfo, View.GONE)
            remoteViews.setViewVisibility(R.id.llEmptyInfo, View.VISIBLE)
            // An empty token shows the login prompt. Any non-empty token shows the prompt to fill
            // in the profile, whatever its value.
            remoteViews.setTextViewText(R.id.tvTip, if (token.isEmpty()) "请登录账号" else "请填写个人档案")
            remoteViews.setTextViewText(R.id.tvCompositeScore, "-")
            remoteViews.setImageViewResource(R.id.ivProgressBg, R.mipmap.pb_empty_bg)
            // Formatted in the device's default time zone. tvTime records when this empty state
            // was applied.
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            remoteViews.setTextViewText(R.id.tvTime, df.format(System.currentTimeMillis()))
            //整个 widget 点击事件
            val intent = Intent(context, MainActivity::class.java)
            intent.action = "ACTION_CLICK_FORTUNE"
            // The intent has no extras and no data, so each loop pass asks for the same
            // PendingIntent with request code 0. Every widget ID ends up sharing one entry.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 及以上，必须添加 FLAG_IMMUTABLE
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                // Android 11 及以下版本
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            remoteViews.setOnClickPendingIntent(R.id.llContainer, pendingIntent)
            // 更新小组件
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    /**
     * 设置运势 4x2 组件为空状态
     */
    fun setDailyMood4x2Empty(context: Context){
        //先获取Token
        val token = AppStorage.getStr("token")
        Log.i("test3","DailyMoodProvider4x2 scheduleUpdateWork: token empty = ${token.isEmpty()}")
        // 获取小组件管理器
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // 获取所有正在运行的小组件的ID
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, DailyMoodProvider4x2::class.java)
        )
        // 遍历所有正在运行的小组件，更新数据
        for (appWidgetId in appWidgetIds) {
            // 构造 RemoteViews
            val remoteViews = RemoteViews(context.packageName, R.layout.daily_mood_widget_4x2)
            // 切换空数据展示
            remoteViews.setViewVisibility(R.id.rlUserInfo, View.GONE)
            remoteViews.setViewVisibility(R.id.llEmptyInfo, View.VISIBLE)
            remoteViews.setTextViewText(R.id.tvCompositeScore, "-")
            // The tip is chosen the same way as in the 2x2 variant: a login prompt only when the
            // stored token is empty.
            remoteViews.setTextViewText(R.id.tvTip, if (token.isEmpty()) "请登录账号" else "请填写个人档案")
            remoteViews.setImageViewResource(R.id.ivProgressBg, R.mipmap.pb_empty_bg)
            remoteViews.setTextViewText(R.id.tvEmotionScore, "-")
            // A maximum of 100 with progress 0 draws the bar empty. Passing false keeps it
            // determinate, so no spinner animation plays.
            remoteViews.setProgressBar(R.id.pbEmotion, 100, 0, false)
            remoteViews.setTextViewText(R.id.tvWealthScore, "-")
            remoteViews.setProgressBar(R.id.pbWealth, 100, 0, false)
            remoteViews.setTextViewText(R.id.tvCareerScore, "-")
            remoteViews.setProgressBar(R.id.pbCareer, 100, 0, false)
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            remoteViews.setTextViewText(R.id.tvTime, df.format(System.currentTimeMillis()))

            //整个 widget 点击事件
            val intent = Intent(context, MainActivity::class.java)
            intent.action = "ACTION_CLICK_FORTUNE"
            // On Android 12+ the PendingIntent is marked immutable together with
            // FLAG_UPDATE_CURRENT. Earlier versions get FLAG_UPDATE_CURRENT alone.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 及以上，必须添加 FLAG_IMMUTABLE
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                // Android 11 及以下版本
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            remoteViews.setOnClickPendingIntent(R.id.llContainer, pendingIntent)
            // 更新小组件
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }
}
