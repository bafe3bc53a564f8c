package com.example.tingzhi_dart.widgets.helper

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.example.tingzhi_dart.MainActivity
import com.example.tingzhi_dart.R
import com.example.tingzhi_dart.model.PrayingLampModel

/**
 * 祈灯小组件: shows the lamp, its wish and the days it has been lit; a tap opens the lamp page.
 */
object PrayingLampHelper {

    fun update2x2AppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, model: PrayingLampModel?) {
        val views = RemoteViews(context.packageName, R.layout.praying_lamp_widget_2x2)
        views.setTextViewText(R.id.tvLampName, model?.lampName ?: "")
        views.setTextViewText(R.id.tvWish, model?.wish ?: "")
        views.setTextViewText(R.id.tvLitDays, (model?.litDays ?: 0).toString())
        val intent = Intent(context, MainActivity::class.java).apply {
            action = "ACTION_CLICK_PRAY_FOR_LIGHTS"
        }
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        views.setOnClickPendingIntent(R.id.llContainer, PendingIntent.getActivity(context, 0, intent, flag))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
