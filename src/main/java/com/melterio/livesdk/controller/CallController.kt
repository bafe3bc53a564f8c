/*
 * Singleton that drives outgoing and incoming audio and video calls. An outgoing call goes through
 * createCall, which may first show a notification dialog or fetch a call tip, based on two stored
 * flags. It then runs the permission steps and, after IM login, getCreateCallState, which asks the
 * server to create the call and opens the call screen. Incoming call instructions arrive through
 * the IM listener added by registerImCallback, and handleCallInstruct either starts
 * CallMainActivity or parks the instruction in overlayModel. pendingModel, autoCall and
 * overlayModel live on this object and are shared across these paths.
 */
package com.melterio.livesdk.controller

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.melterio.livesdk.R
import com.melterio.livesdk.activity.CallMainActivity
import com.melterio.livesdk.dialog.CallNotificationDialog
import com.melterio.livesdk.http.CallApiViewModel
import com.melterio.livesdk.http.HttpModel
import com.melterio.livesdk.interfaces.ErrorCallback
import com.melterio.livesdk.model.ImMessageModel
import com.melterio.livesdk.model.im.IMUpVocInstruct
import com.melterio.livesdk.model.im.IMUserVocCallInstructModel
import com.melterio.livesdk.util.AppTaskUtil
import com.melterio.livesdk.util.CallStateUtil
import com.melterio.livesdk.util.SpUtil
import com.melterio.livesdk.view.LoadingPopupHelper
import com.permissionx.guolindev.PermissionX

/**
 * 音视频呼叫控制器
 * 负责：权限检查、呼叫创建、IM 监听、呼叫关闭
 */
object CallController {

    /**
     * One view model instance serves every getCreateCallState request, while createCall and
     * closeCall each build their own.
     */
    private val apiViewModel = CallApiViewModel()

    var callStateListener: ErrorCallback? = null

    /**
     * Set to the server's created call just before startCallingScreen, whose intent carries no
     * call data of its own.
     */
    var pendingModel: IMUserVocCallInstructModel? = null

    /**
     * The autoStart value of the latest create request that succeeded.
     */
    var autoCall: Boolean = false

    // 无悬浮窗权限时暂存的呼叫数据
    var overlayModel: IMUserVocCallInstructModel? = null

    /**
     * Non-null exactly while a listener is registered, which keeps registerImCallback from adding
     * a second one.
     */
    private var imMessageCallback: ImController.ImMessageCallback? = null

    // ─────────────────────────── 权限与权限请求 ───────────────────────────

    private fun ensureAudioPermission(
        activity: FragmentActivity,
        uid: String,
        isVideoCall: Boolean
    ) {
        // With the microphone already granted, this goes straight to the system request. Otherwise
        // a confirm popup explains the need first, and the flow continues only if the user
        // confirms.
        val hasAudioPermission = PermissionX.isGranted(
            activity, Manifest.permission.RECORD_AUDIO
        )
        if (hasAudioPermission) {
            requestPermission(activity, uid, isVideoCall)
            return
        }
        XPopup.Builder(activity)
            .asConfirm(
                activity.getString(R.string.live_sdk_tip),
                activity.getString(R.string.live_sdk_permission_tip)
            ) { createCallNow(activity, uid, isVideoCall) }
            .show()
    }

    /**
     * Confirm handler of the popup, which simply forwards to requestPermission.
     */
    private fun createCallNow(activity: FragmentActivity, uid: String, isVideoCall: Boolean) {
        requestPermission(activity, uid, isVideoCall)
    }

    private fun onPermissionResult(
        activity: FragmentActivity,
        uid: String,
        isVideoCall: Boolean,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Creation needs every requested permission and waits for ImController.ensureLogin.
        // autoStart is always false on this path, and a denial only shows a toast.
        if (allGranted) {
            ImController.ensureLogin {
                getCreateCallState(activity, uid, false, isVideoCall)
            }
        } else {
            Toast.makeText(
                activity,
                activity.getString(R.string.live_sdk_record_permission),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun requestPermission(activity: FragmentActivity, uid: String, isVideoCall: Boolean) {
        // An audio call asks for [RECORD_AUDIO] and a video call for [RECORD_AUDIO, CAMERA], so a
        // denied camera also stops a video call.
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.RECORD_AUDIO)
        if (isVideoCall) {
            permissions.add(Manifest.permission.CAMERA)
        }
        PermissionX.init(activity)
            .permissions(permissions)
            .request { allGranted, grantedList, deniedList ->
                onPermissionResult(activity, uid, isVideoCall, allGranted, grantedList, deniedList)
            }
    }

    // ─────────────────────────── 呼叫创建 ───────────────────────────

    fun getCreateCallState(
        activity: FragmentActivity,
        uid: String,
        autoStart: Boolean,
        isVideoCall: Boolean
    ) {
        val loading = LoadingPopupHelper.createLoadingPopup(activity)
        // The loading popup is dismissed only when this callback runs. A plain call opens the call
        // screen on the created call; a free, refused, unpaid, living or busy answer goes to
        // CreateCallStateListener.
        apiViewModel.userCallCreate(uid, autoStart, isVideoCall) {
            val model = it.data
            if (it.isSuccess && model != null && !model.isFree && !model.isDisable && !model.isInsufficient
                && !model.isLiving && !model.isCall
            ) {
                loading.dismiss()
                // Both fields are stored before the screen is started, so they are already in
                // place when it opens.
                pendingModel = model
                autoCall = autoStart
                startCallingScreen(activity)
            } else {
                // Failed responses, null data and every rejection flag end up here, and the
                // listener also receives the loading popup so it can dismiss it.
                @Suppress("UNCHECKED_CAST")
                CreateCallStateListener(loading, isVideoCall, activity, uid)(it as HttpModel<IMUserVocCallInstructModel>)
            }
        }
    }

    fun createCall(activity: FragmentActivity, uid: String, isVideoCall: Boolean) {
        // Example: with is_show_notification false, the notification dialog runs first. With it
        // true but the VIP flag false, a call tip is fetched first. With both true, the permission
        // check starts at once.
        val showNotification = SpUtil.getBoolean("is_show_notification")
        val showNotificationVip = SpUtil.getBoolean("is_show_notification_vip")

        if (!showNotification) {
            CallNotificationDialog.show(activity) {
                ensureAudioPermission(activity, uid, isVideoCall)
            }
            return
        }

        if (!showNotificationVip) {
            val loading = LoadingPopupHelper.createLoadingPopup(activity)
            val callApiViewModel = CallApiViewModel()
            // The callback ignores its argument, so the permission flow continues whatever the tip
            // request returns, after the loading popup is dismissed.
            callApiViewModel.getCallTipPop {
                loading.dismiss()
                ensureAudioPermission(activity, uid, isVideoCall)
            }
            return
        }

        ensureAudioPermission(activity, uid, isVideoCall)
    }

    fun closeCall() {
        val callApiViewModel = CallApiViewModel()
        // CloseCallListener receives the same view model instance that issues the recent-call
        // request.
        callApiViewModel.getRecentCallInfo(CloseCallListener(callApiViewModel))
    }

    // ─────────────────────────── IM 监听 ───────────────────────────

    /**
     * 注册 IM 呼叫监听
     */
    fun registerImCallback(activity: Activity) {
        if (imMessageCallback != null) return
        imMessageCallback = object : ImController.ImMessageCallback {
            override fun onMessage(imMessageModel: ImMessageModel) {
                // Only valid chat messages are handled. A call instruction first sets recording
                // from its isVideoCall flag, while an IMUpVocInstruct just clears any parked
                // overlayModel.
                if (!imMessageModel.isChatMsg || !imMessageModel.isValidMsg) return
                when (val msgModel = imMessageModel.msgModel) {
                    is IMUserVocCallInstructModel -> {
                        LiveRoomManager.setRecordingEnabled(msgModel.isVideoCall)
                        handleCallInstruct(activity, msgModel)
                    }
                    is IMUpVocInstruct -> {
                        overlayModel = null
                    }
                }
            }
        }
        ImController.addMessageCallback(imMessageCallback!!)
    }

    fun unregisterImCallback() {
        imMessageCallback?.let {
            // The field is cleared only after removal, so a later registerImCallback can add a
            // listener again.
            ImController.removeMessageCallback(it)
            imMessageCallback = null
        }
    }

    // ─────────────────────────── 悬浮窗 ───────────────────────────

    /** 悬浮窗配置完成后启动 CallMainActivity */
    private fun launchCallMainFromOverlay(
        activity: Activity,
        model: IMUserVocCallInstructModel
    ) {
        startCallMainActivity(activity, model)
    }

    private fun launchCallMain(
        activity: Activity,
        model: IMUserVocCallInstructModel
    ) {
        startCallMainActivity(activity, model)
    }

    /**
     * 处理收到的呼叫指令
     */
    private fun handleCallInstruct(activity: Activity, model: IMUserVocCallInstructModel) {
        // On the teacher terminal, an incoming instruction is dropped while a live room or another
        // call is active.
        if (model.isTeacherTerminal && (LiveRoomManager.isInLiveRoom() || CallStateUtil.isInCall())) {
            return
        }
        // On API 23 and up with overlay permission, the task is brought forward and the launch
        // waits 500 ms for that. Without overlay permission, a backgrounded app stores the model
        // instead of launching, and a foreground one launches at once. Below API 23,
        // Settings.canDrawOverlays does not exist, so the bring-forward-then-delay path is always
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(activity)) {
                AppTaskUtil.moveTaskToFront(activity)
                Handler(Looper.getMainLooper()).postDelayed({
                    launchCallMainFromOverlay(activity, model)
                }, 500)
            } else {
                if (AppTaskUtil.isAppInBackground(activity)) {
                    overlayModel = model
                } else {
                    startCallMainActivity(activity, model)
                }
            }
        } else {
            AppTaskUtil.moveTaskToFront(activity)
            Handler(Looper.getMainLooper()).postDelayed({
                launchCallMain(activity, model)
            }, 500)
        }
    }

    // ─────────────────────────── CallMainActivity 启动/跳转 ───────────────────────────

    fun startCallMainActivity(
        activity: Activity,
        model: IMUserVocCallInstructModel,
        auto: Boolean = false
    ) {
        val intent = Intent(activity, CallMainActivity::class.java)
        // The model goes in as "data" and the auto flag as "auto", which defaults to false and is
        // not overridden by any caller in this object.
        intent.putExtra("data", model)
        intent.putExtra("auto", auto)
        activity.startActivity(intent)
    }

    /** 以新任务方式打开通话界面（可用于非 Activity Context） */
    fun startCallingScreen(context: Context) {
        val intent = Intent(context, CallMainActivity::class.java).apply {
            // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, which is
            // what lets this accept any Context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("is_calling", true)
        }
        context.startActivity(intent)
    }
}
