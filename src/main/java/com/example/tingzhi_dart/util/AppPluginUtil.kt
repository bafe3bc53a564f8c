/*
 * Exposes a Flutter method channel named "app_plugin" and turns each incoming call into native
 * work. Depending on the method name, a call starts or stops the microphone foreground service,
 * stores session values in AppStorage, or asks WidgetUtil to pin or refresh home-screen widgets. A
 * call can also post a notification through NotifyUtils. `init` must run before `getChannel`
 * returns anything but null, and the handler it installs captures the given context for all later
 * calls.
 */
package com.example.tingzhi_dart.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.example.tingzhi_dart.service.MicrophoneService
import com.velviria.push.core.notify.NotifyUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class AppPluginUtil {

    /**
     * Created once by the first `init` and kept; null until then.
     */
    private var channel: MethodChannel? = null

    fun getChannel(): MethodChannel? {
        return channel
    }

    /**
     * 内部平台 通道 AppPlugin
     */
    fun init(context: Context, flutterEngine: FlutterEngine) {

        //MethodChannel
        channel =
            channel ?: MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "app_plugin")
        // Each branch answers `result` exactly once. Method names not listed here get
        // `notImplemented`, which the Dart side sees as a missing-plugin error.
        channel?.setMethodCallHandler { call, result ->
            when (call.method) {
                "startMicrophoneService" -> {
                    // Without a "source" argument the default text is used. Either way the text
                    // reaches the service only as the intent extra "source".
                    val source = call.argument<String>("source") ?: "正在使用麦克风"
                    Log.i("test3", "configureFlutterEngine: source = $source")
                    startService(context, source)
                    result.success("microphone service started source = $source")
                }
                "stopMicrophoneService" -> {
                    stopService(context)
                    result.success("microphone service stop")
                }
                "getAppInfo" -> {
                    // Any missing argument is stored as its default. A call without "token"
                    // therefore stores "" as the token, exactly as "logout" does.
                    val token = call.argument<String>("token") ?: ""
                    val isTest = call.argument<Boolean>("isTest") ?: false
                    val platform = call.argument<String>("platform") ?: ""
                    val deviceId = call.argument<String>("deviceId") ?: ""
                    // This local `channel` shadows the field. It is the string argument saved
                    // under "channel", not the MethodChannel.
                    val channel = call.argument<String>("channel") ?: "lingji_teacher"
                    val packageName = context.packageName
                    val versionName = PackageUtil.getVersionName(context) ?: "6.4.0"
                    Log.i(
                        "test3",
                        "getAppInfo: token = ${if (token.isEmpty()) "" else "***"} packageName = $packageName deviceId = $deviceId isTest = $isTest versionName = $versionName channel = $channel"
                    )
                    //存储Token | 包名
                    AppStorage.saveStr("token", token)
                    AppStorage.saveStr("platform", platform)
                    AppStorage.saveStr("deviceId", deviceId)
                    AppStorage.saveStr("packageName", packageName!!)
                    AppStorage.saveBoolean("isTest", isTest)
                    AppStorage.saveStr("channel", channel)
                    AppStorage.saveStr("versionName", versionName)
                    // Runs after every value is saved, so the refresh broadcasts to placed widgets
                    // are sent once storage is complete.
                    WidgetUtil.updateWidgetList(context)
                    result.success("getAppInfo success")
                }
                "logout" -> {
                    // Only the token is cleared; platform, deviceId and the other stored values
                    // stay as last saved.
                    AppStorage.saveStr("token", "")
                    WidgetUtil.updateWidgetList(context)
                    result.success("logout success")
                }
                "installWidget" -> {
                    val widgetType = call.argument<String>("widget_type") ?: ""
                    Log.i("test3", "configureFlutterEngine: widgetType = $widgetType")
                    // Answers success even when `widgetType` is unknown or pinning never happens,
                    // because `installWidget` returns nothing to report.
                    WidgetUtil.installWidget(context, widgetType)
                    result.success("installWidget success")
                }
                "reloadWidget" -> {
                    val kind = call.argument<String>("kind") ?: ""
                    Log.i("test3", "reloadWidget: kind = $kind")
                    WidgetUtil.updateWidget(context, kind)
                    result.success("reloadWidget success")
                }
                "sendNotify" -> {
                    val source = call.argument<String>("payload") ?: ""
                    val messageId = call.argument<String>("messageId") ?: ""
                    val taskId = call.argument<String>("taskId") ?: ""
                    Log.i("test3", "before sendNotify: source = $source,messageId = $messageId, taskId = $taskId")
                    // An empty payload sends no notification; the call is answered either way.
                    if (!TextUtils.isEmpty(source)) {
                        NotifyUtils.sendNotify(context, source, messageId, taskId)
                    }
                    result.success("sendNotify result source = $source")
                }
                else -> result.notImplemented()
            }
        }
    }

    /**
     * From Android O on, a service started this way has to call `startForeground` soon after it
     * starts, or the system stops it.
     */
    private fun startService(context: Context, source: String) {
        val intent = Intent(context, MicrophoneService::class.java)
        intent.putExtra("source", source)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    private fun stopService(context: Context) {
        val intent = Intent(context, MicrophoneService::class.java)
        // Stopping a service that is not running does nothing, so this is harmless to call
        // repeatedly.
        context.stopService(intent)
    }
}
