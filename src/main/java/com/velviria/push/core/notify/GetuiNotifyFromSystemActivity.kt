/*
 * Flutter host activity, opened from a push notification, that sends the notification payload on
 * to the Dart side. onCreate and onNewIntent both pass their intent to goToAction, so a fresh
 * launch and a relaunch of an existing instance behave the same. configureFlutterEngine
 * initialises appPluginUtil with the engine, and goToAction later reads its channel inside a
 * delayed main-thread callback.
 */
package com.velviria.push.core.notify

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager

import androidx.core.view.WindowCompat

import com.example.tingzhi_dart.util.AppPluginUtil
import com.igexin.sdk.PushManager

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class GetuiNotifyFromSystemActivity : FlutterActivity() {

    /**
     * One lazily created instance is shared by configureFlutterEngine, which initialises it, and
     * goToAction, which reads its channel.
     */
    private val appPluginUtil by lazy {
        AppPluginUtil()
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Content draws edge to edge behind the system bars. With the flag and the transparent
        // colour below, app content shows through the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = Color.TRANSPARENT
        goToAction(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        goToAction(intent)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        appPluginUtil.init(this, flutterEngine)
    }

    private fun goToAction(intent: Intent) {
        // messageId and taskId may be null and are passed to the feedback call unchanged.
        val extras = intent.getStringExtra("extras")
        val messageId = intent.getStringExtra("messageId")
        val taskId = intent.getStringExtra("taskId")
        // A null or empty extras string does nothing: no feedback is sent and nothing is posted to
        // Dart.
        if (!TextUtils.isEmpty(extras)) {
            // 回执上报
            PushManager.getInstance()
                .sendFeedbackMessage(activity, taskId, messageId, 90002)
            // The call runs on the main looper after 1000 ms. If appPluginUtil.getChannel() is still
            // null by then, the payload is dropped with no retry.
            Handler(Looper.getMainLooper()).postDelayed({

                // Dart receives a map whose only key, payload, holds the raw extras string without
                // parsing.
                val jsonOjb = hashMapOf(
                    "payload" to extras
                )
                appPluginUtil.getChannel()?.invokeMethod("goToAction", jsonOjb)

            }, 1000)

        }
    }
}
