package com.lanvovo.dashi.me.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.lanvovo.dashi.me.MeConfig
import com.lanvovo.dashi.me.R
import org.json.JSONObject

/**
 * The views of the daily-fortune widget, filled from the last fortune the service saved.
 */
fun createRemoteViews(context: Context): RemoteViews {
    val views = RemoteViews(context.packageName, R.layout.me_widget_fortune)
    val json = MeConfig.getFortune()
    val content = if (json.isEmpty()) "" else try {
        JSONObject(json).optString("content")
    } catch (e: Exception) {
        ""
    }
    views.setTextViewText(R.id.me_widget_fortune_text, content)
    return views
}

fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
    appWidgetManager.updateAppWidget(appWidgetId, createRemoteViews(context))
}
