/*
 * Turns a push message's extras JSON into a local notification, and tapping it opens MainActivity
 * with the same extras, messageId and taskId. sendNotify first sends a feedback message through
 * PushManager. It then reads the title and text with fallbacks, creates the notification channel
 * on API 26 and later, wraps the intent in a PendingIntent and posts the notification. Any
 * exception along the way, such as malformed JSON, is caught and logged. Because feedback goes out
 * before parsing, it is still sent when nothing is posted.
 */
package com.velviria.push.core.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat

import com.example.tingzhi_dart.MainActivity
import com.igexin.sdk.PushManager
import com.velviria.talvavan.R

import org.json.JSONObject

object NotifyUtils {

    /**
     * 通知栏消息（自定义接收）
     */
    fun sendNotify(activity: Context, extras: String, messageId: String, taskId: String) {

        // Empty extras means nothing happens at all, not even the feedback call.
        if (!TextUtils.isEmpty(extras)) {
            try {
                // 回执上报
                PushManager.getInstance()
                    .sendFeedbackMessage(activity, taskId, messageId, 60001)

                val json = JSONObject(extras)
                // optString falls back to the default when the key is absent. For example, extras
                // of {"text":"hi"} gives the default title with the text hi.
                val title = json.optString("title", "听芝")
                val text = json.optString("text", "你有一条新的消息")

                val manager =
                    activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This channel id must match the one given to the builder below. Creating a
                    // channel again with an existing id is accepted by the platform on later
                    // calls.
                    val channel = NotificationChannel(
                        "10088",
                        "推送通知",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    manager!!.createNotificationChannel(channel)
                }
                // These are the same extra keys that GetuiNotifyFromSystemActivity.goToAction
                // reads.
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("extras", extras)
                intent.putExtra("messageId", messageId)
                intent.putExtra("taskId", taskId)

                // From API 31 a PendingIntent must state its mutability. FLAG_UPDATE_CURRENT
                // replaces the extras of an equal pending intent that already exists.
                val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }

                // The random request code, from 2 to 9999, makes most notifications get distinct
                // PendingIntents, so a tap usually carries that message's own extras.
                val builder = NotificationCompat.Builder(activity, "10088")
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentIntent(
                        PendingIntent.getActivity(
                            activity,
                            (2..9999).random(),
                            intent, flag
                        )
                    )
                // Because the notification id is fixed, each new message replaces the one already
                // shown instead of adding another.
                manager?.notify(
                    10088,
                    builder.build()
                )
            } catch (e: Exception) {
                Log.e("NotifyUtils", "sendNotify failed", e)

            }
        }
    }
}
