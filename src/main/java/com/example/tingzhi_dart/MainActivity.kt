/*
 * Hosts the Flutter UI and forwards native launch data to Dart. Each launch or new intent is
 * checked for a push payload and for home-screen widget click actions. Matching data is sent,
 * after a short delay on the main looper, through the channel returned by
 * appPluginUtil.getChannel(), which is set up in configureFlutterEngine. A broadcast receiver is
 * registered in onCreate and unregistered in onDestroy; it shows a toast when an ACTION_ADD_WIDGET
 * broadcast arrives.
 */
package com.example.tingzhi_dart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.example.tingzhi_dart.service.MicrophoneService
import com.example.tingzhi_dart.util.AppPluginUtil
import com.example.tingzhi_dart.util.WidgetUtil
import com.igexin.sdk.PushManager
import com.tencent.mmkv.MMKV
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import kotlin.collections.hashMapOf

class MainActivity: FlutterActivity() {

    /**
     * Created on first access and shared by configureFlutterEngine and every delayed channel call,
     * so all of them use one instance.
     */
    private val appPluginUtil by lazy {
        AppPluginUtil()
    }

    private val broadcast = object :BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.i(TAG, "onReceive: broadcast action = " + intent?.action)
            // The nullable equals extension returns false when the intent or its action is null,
            // so only ACTION_ADD_WIDGET shows the toast.
            if (intent?.action.equals("ACTION_ADD_WIDGET")){
                Toast.makeText(context,"已添加至桌面",Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The overload with RECEIVER_NOT_EXPORTED is only used on API 33 and above, where that
        // flag exists; it keeps other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(broadcast, IntentFilter().apply {
                addAction("ACTION_ADD_WIDGET")
            }, RECEIVER_NOT_EXPORTED)
        }else{
            registerReceiver(broadcast, IntentFilter().apply {
                addAction("ACTION_ADD_WIDGET")
            })
        }

        // Both handlers run for every intent: goToAction acts only when the "extras" string is
        // non-empty, and handleAppWidgetClick acts only on the four widget actions.
        goToAction(intent)
        handleAppWidgetClick(intent)
    }

    /**
     * Runs the same routing as onCreate when an existing instance receives a new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.i(TAG, "onNewIntent: action = ${intent.action}")
        goToAction(intent)
        handleAppWidgetClick(intent)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        appPluginUtil.init(this, flutterEngine)
    }

    private fun getToken(): String?{
        val mmkv = MMKV.mmkvWithID("dashi_login", MMKV.MULTI_PROCESS_MODE)
        return mmkv.decodeString("login_key_token","")
    }

    private fun startService(source: String){
        val service = Intent(this, MicrophoneService::class.java).apply {
            putExtra("source", source)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service)
        }else{
            startService(service)
        }
    }

    private fun stopService(){
        val service = Intent(this, MicrophoneService::class.java)
        stopService(service)
    }

    private fun goToAction(intent: Intent){
        val payload = intent.getStringExtra("extras")
        val messageId = intent.getStringExtra("messageId")
        val taskId = intent.getStringExtra("taskId")
        // A null or empty payload returns before any feedback is sent. A missing taskId or
        // messageId is passed on as null.
        if (TextUtils.isEmpty(payload)) return
        try {
            PushManager.getInstance().sendFeedbackMessage(activity, taskId, messageId, 60002)
            // The channel call runs 1000 ms later on the main looper. If the channel is still null
            // at that point, the safe call drops the payload silently. The catch covers only the
            // feedback call and the posting; an exception inside the runnable is thrown later,
            // outside this try.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                val arguments = hashMapOf(
                    "payload" to payload
                )
                appPluginUtil.getChannel()?.invokeMethod("goToAction", arguments)
            }, 1000)
        }catch (_: Exception){

        }
    }

    private fun handleAppWidgetClick(intent: Intent){
        // Actions other than the four below match no branch and are ignored.
        if (intent.action == null) return
        when(intent.action) {
            "ACTION_CLICK_ISSUE_ITEM" ->{
                val issueItem = intent.getStringExtra("issueItem") ?: ""
                val issueUrl = intent.getStringExtra("issueUrl") ?: ""
                val action = intent.getIntExtra("action",0)
                val actionContent = intent.getStringExtra("actionContent") ?: ""
                Log.i(TAG, "handleAppWidgetClick: issueItem = $issueItem issueUrl = $issueUrl")
                // A non-empty issueUrl takes the web path. Otherwise the action number is
                // forwarded, defaulting to 0 when the extra is missing, along with actionContent,
                // defaulting to "".
                if (issueUrl.isNotEmpty()){
                    goToWeb(issueItem)
                }else{
                    executeAction(action, actionContent)
                }
            }
            "ACTION_CLICK_ISSUE_URL" -> {
                val issueUrl = intent.getStringExtra("issueUrl") ?: ""
                val action = intent.getIntExtra("action",0)
                val actionContent = intent.getStringExtra("actionContent") ?: ""
                Log.i(TAG, "handleAppWidgetClick: issueUrl = $issueUrl")
                // Same choice as the item branch, but here the URL itself is opened.
                if (issueUrl.isNotEmpty()){
                    goToWeb(issueUrl)
                }else{
                    executeAction(action, actionContent)
                }
            }

            "ACTION_CLICK_FORTUNE" -> {
                //今日运势
                val action = intent.getIntExtra("action",0)
                // Fortune and lights clicks never open a web page; they always forward the action
                // number and its content.
                val actionContent = intent.getStringExtra("actionContent") ?: ""
                executeAction(action,actionContent)
            }

            "ACTION_CLICK_PRAY_FOR_LIGHTS" -> {
                //为你点灯
                val action = intent.getIntExtra("action",0)
                val actionContent = intent.getStringExtra("actionContent") ?: ""
                executeAction(action,actionContent)
            }

        }
    }

    private fun goToWeb(url: String){
        Log.i(TAG, "goToWeb url = $url")
        try {
            // Waits 800 ms rather than the 1000 ms used for push payloads. A null channel drops
            // the call, as in goToAction.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                val arguments = hashMapOf(
                    "url" to url
                )
                appPluginUtil.getChannel()?.invokeMethod("goToWeb", arguments)
            }, 800)
        }catch (e: Exception){

        }
    }

    private fun executeAction(action: Int,actionContent: String){
        Log.i(TAG, "goToAction action = $action , actionContent = $actionContent")
        try {
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                // With no extras on the intent, this sends action 0 and actionContent "".
                val arguments = hashMapOf(
                    "action" to action,
                    "actionContent" to actionContent
                )
                appPluginUtil.getChannel()?.invokeMethod("executeAction", arguments)
            }, 800)
        }catch (e: Exception){

        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: ")
        // Hands the activity to WidgetUtil on every resume, including the first one after
        // onCreate.
        WidgetUtil.onResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the single registration in onCreate, so each instance registers and unregisters
        // the receiver exactly once.
        unregisterReceiver(broadcast)
    }

    companion object{
        const val TAG = "test3"
    }
}
