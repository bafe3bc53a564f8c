/*
 * Handles the server reply on whether a call can be created. It closes the waiting dialog and sets
 * recording by call type. On success it picks one outcome from the returned flags: continue a free
 * call, show a toast, open recharge, or leave the live screen. A failed reply does nothing more.
 */
package com.melterio.livesdk.controller

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.activity.UserLiveMainActivity
import com.melterio.livesdk.http.HttpModel
import com.melterio.livesdk.model.im.IMUserVocCallInstructModel
import com.melterio.livesdk.service.LiveService

/**
 * 创建通话状态监听
 */
class CreateCallStateListener(
    private val dialog: CenterPopupView,
    private val isVideoCall: Boolean,
    private val activity: FragmentActivity,
    private val uid: String
) : (HttpModel<IMUserVocCallInstructModel>) -> Unit {
    override fun invoke(it: HttpModel<IMUserVocCallInstructModel>) {
        // Dismissed before the success check, so the dialog closes on failure as well.
        dialog.dismiss()
        // Recording is enabled for video calls and disabled for voice calls, whatever the reply.
        LiveRoomManager.setRecordingEnabled(isVideoCall)
        if (it.isSuccess) {
            // Flags are checked in this order, so a reply with several set, such as free and
            // disabled, takes only the first matching branch.
            it.data!!.let { model ->
                if (model.isFree) {
                    // Passes true for the third argument, while CreateCallTipPopListener passes
                    // false.
                    CallController.getCreateCallState(activity, uid, true, isVideoCall)
                } else if (model.isDisable) {
                    //被禁止
                    LiveSdk.sdkInterface.showToast(activity.getString(R.string.live_sdk_call_limit_call))
                } else if (model.isInsufficient) {
                    //余额不足
                    LiveSdk.sdkInterface.showToast(model.message)
                    LiveSdk.sdkInterface.showRechargeDialog(
                        activity,
                        uid,
                        it.data!!.status,
                        model.vocMinutePrice
                    )
                } else if (model.isLiving) {
                    //直播中
                    LiveSdk.sdkInterface.showToast(activity.getString(R.string.live_sdk_teacher_is_living))
                } else if (model.isCall) {
                    //通话中
                    if (activity is UserLiveMainActivity) {
                        // The main-looper handler runs the stop and finish on the UI thread 2000
                        // ms later, and only when the activity is UserLiveMainActivity.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            activity.stopService(
                                Intent(
                                    activity,
                                    LiveService::class.java
                                )
                            )
                            activity.finish()
                        }, 2000)
                    }
                } else if (!TextUtils.isEmpty(model.message)) {
                    LiveSdk.sdkInterface.showToast(model.message)
                }
            }
        }
    }

}
