/*
 * A home-screen widget provider that redraws each widget instance on update and then tries to
 * start FortuneService. Any broadcast it receives is first dispatched normally through
 * super.onReceive. After that, the views built by createRemoteViews are pushed to every instance
 * of this provider at once.
 */
package com.lanvovo.dashi.me.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build



class FortuneWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // 当更新程序时，设置widget视图的数据
        for (appWidgetID in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetID)
        }

        // 适配android8.0的服务启动方式
        val intent = Intent(context, FortuneService::class.java)
        // Any exception from starting the service is caught and ignored, so a failed start does
        // not undo the widget updates that already ran above.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        } catch (e: Exception) {
            // 忽略服务启动失败的异常
        }
    }

    override fun onEnabled(context: Context) {

    }

    override fun onDisabled(context: Context) {

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // This runs for every action, after super has already routed the broadcast to onUpdate or
        // the other callbacks.
        val name = ComponentName(context!!, FortuneWidget::class.java)
        AppWidgetManager.getInstance(context)
            .updateAppWidget(name, createRemoteViews(context))
    }


}
