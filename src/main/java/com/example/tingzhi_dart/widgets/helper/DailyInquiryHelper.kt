/*
 * Builds the full RemoteViews for one daily-question widget instance and pushes it. There is a 2x2
 * and a 4x2 variant; they differ in layout, in the service they target and in the 4x2's refresh
 * timestamp. Each method wires three things onto the views: an adapter intent that hands the
 * questions and issueUrl to the matching service, a mutable PendingIntent template that each row's
 * fill-in intent completes, and an immutable click intent for the whole container. It then tells
 * the manager the list data changed and applies the views. A null model or an empty question list
 * returns before anything is touched, so the widget keeps its old content.
 */
package com.example.tingzhi_dart.widgets.helper

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import com.example.tingzhi_dart.MainActivity
import com.example.tingzhi_dart.R
import com.example.tingzhi_dart.model.IssueModel
import com.example.tingzhi_dart.widgets.service.DailyInquiry2x2Service
import com.example.tingzhi_dart.widgets.service.DailyInquiry4x2Service
import java.text.SimpleDateFormat

object DailyInquiryHelper {
    /**
     * 听知-更新每日问询小组件 2x2
     * @param context 上下文
     * @param appWidgetManager AppWidgetManager
     * @param appWidgetId 小组件ID
     * @param issueModel IssueModel实体
     */
    fun update2x2AppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int,issueModel: IssueModel?) {
        // 构造 RemoteViews
        if (issueModel == null) return
        if (issueModel.questions.isEmpty()) return
        val viewFlipper = RemoteViews(context.packageName, R.layout.daily_inquiry_widget_2x2)


        //1. 启动 ListView 的适配器
        val adapterIntent = Intent(context, DailyInquiry2x2Service::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // The timestamp fragment makes each adapter intent differ under Intent.filterEquals,
            // which ignores extras. The list is therefore bound to an intent carrying the current
            // extras, not matched to an earlier one.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME) + "#" + System.currentTimeMillis())
            putExtra("issueUrl", issueModel.url)
            putExtra("action", issueModel.action)
            putExtra("actionContent", issueModel.actionContent.asJsonObject.toString())
            // The cast needs questions to be an ArrayList at runtime. Any other List
            // implementation throws ClassCastException here.
            putStringArrayListExtra("issueList", issueModel.questions as ArrayList<String>)
        }

        viewFlipper.setRemoteAdapter(R.id.lvQuestion, adapterIntent)


        //2. ListView Item 模板 Intent
        val fillInIntent = Intent(context, MainActivity::class.java).apply {
            // A row tap reaches MainActivity with this action plus the row's "issueItem" from the
            // fill-in intent. A container tap uses ACTION_CLICK_ISSUE_URL instead.
            action = "ACTION_CLICK_ISSUE_ITEM"
            putExtra("issueUrl", issueModel.url)
            putExtra("action", issueModel.action)
            putExtra("actionContent", issueModel.actionContent.asJsonObject.toString())
            // 关键：确保每次 Intent 不同
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME) + "#" + System.currentTimeMillis())
        }
        // The template must stay mutable on Android 12+ so each row's fill-in extras can be merged
        // in at click time. Before 12, FLAG_UPDATE_CURRENT refreshes the extras of a matching
        // PendingIntent.
        val pendingIntentTemplate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 及以上，必须使用 getActivity + FLAG_MUTABLE
            PendingIntent.getActivity(
                context,
                0,
                fillInIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            // Android 11 及以下
            PendingIntent.getActivity(
                context,
                0,
                fillInIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        viewFlipper.setPendingIntentTemplate(R.id.lvQuestion, pendingIntentTemplate)

        //3. 整个容器区域点击事件
        val mainIntent = Intent(context, MainActivity::class.java).apply {
            action = "ACTION_CLICK_ISSUE_URL"
            putExtra("issueUrl", issueModel.url)
            putExtra("action", issueModel.action)
            putExtra("actionContent", issueModel.actionContent.asJsonObject.toString())
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME) + "#" + System.currentTimeMillis())
        }
        // This and the template both use request code 0 and MainActivity. They stay separate
        // PendingIntents because their actions differ.
        val mainPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // llContainer covers the area outside the list rows. Taps there open MainActivity without
        // any row's question.
        viewFlipper.setOnClickPendingIntent(R.id.llContainer, mainPendingIntent)

        // 通知widget刷新数据
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lvQuestion)

        // 更新小组件
        appWidgetManager.updateAppWidget(appWidgetId, viewFlipper)
    }


    /**
     * 听知-更新每日问询小组件 4x2
     * @param context 上下文
     * @param appWidgetManager AppWidgetManager
     * @param appWidgetId 小组件ID
     * @param issueModel IssueModel实体
     */
    fun update4x2AppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, issueModel: IssueModel?) {
        if (issueModel == null) return
        // Same guard as the 2x2 variant: without questions there is nothing for the list and no
        // update is pushed.
        if (issueModel.questions.isEmpty()) return
        // 构造 RemoteViews
        val remoteViews = RemoteViews(context.packageName, R.layout.daily_inquiry_widget_4x2)

        //1. 启动 ListView 的适配器
        val adapterIntent = Intent(context, DailyInquiry4x2Service::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            putExtra("issueUrl", issueModel.url)
            putExtra("action", issueModel.action)
            putExtra("actionContent", issueModel.actionContent.asJsonObject.toString())
            // Each refresh gets a fresh data URI, so this adapter intent is never
            // filterEquals-equal to a previous one.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME) + "#" + System.currentTimeMillis())
            // Throws ClassCastException unless questions is an ArrayList at runtime.
            putStringArrayListExtra("issueList", issueModel.questions as ArrayList<String>)
        }

        remoteViews.setRemoteAdapter(R.id.lvQuestion, adapterIntent)
        // SimpleDateFormat uses the default locale and time zone, so tvTime shows this refresh in
        // device-local time.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        remoteViews.setTextViewText(R.id.tvTime, df.format(System.currentTimeMillis()))

        //2. ListView Item 模板 Intent
        val fillInIntent = Intent(context, MainActivity::class.java).apply {
            action = "ACTION_CLICK_ISSUE_ITEM"
            putExtra("issueUrl", issueModel.url)
            putExtra("action", issueModel.action)
            putExtra("actionContent", issueModel.actionContent.asJsonObject.toString())
            // 关键：确保每次 Intent 不同
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME) + "#" + System.currentTimeMillis())
        }
        // FLAG_MUTABLE lets the per-row fill-in intents from DailyInquiry4x2Factory add
        // "issueItem" to this template.
        val pendingIntentTemplate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 及以上，必须使用 getActivity + FLAG_MUTABLE
            PendingIntent.getActivity(
                context,
                0,
                fillInIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            // Android 11 及以下
            PendingIntent.getActivity(
                context,
                0,
                fillInIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        remoteViews.setPendingIntentTemplate(R.id.lvQuestion, pendingIntentTemplate)

        //3. 整个容器区域点击事件
        val mainIntent = Intent(context, MainActivity::class.java).apply {
            action = "ACTION_CLICK_ISSUE_URL"
            putExtra("issueUrl", issueModel.url)
            putExtra("action", issueModel.action)
            putExtra("actionContent", issueModel.actionContent.asJsonObject.toString())
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME) + "#" + System.currentTimeMillis())
        }
        // FLAG_IMMUTABLE fits here because the container click needs no fill-in. Everything it
        // carries is already in mainIntent.
        val mainPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        remoteViews.setOnClickPendingIntent(R.id.llContainer, mainPendingIntent)

        // 通知widget刷新数据
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lvQuestion)

        // 更新小组件
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
