/*
 * Entry point of the live SDK. init stores the host's delegate and sets up the IM and live-room
 * controllers. The start functions open the viewer, teacher, preview and end-of-live screens,
 * passing the id as the "live_id" extra. goToCall asks the server whether the callee allows video
 * calls, then either shows a call-type dialog or starts a voice call.
 */
package com.melterio.livesdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.activity.LiveOverActivity
import com.melterio.livesdk.activity.LivePreviewActivity
import com.melterio.livesdk.activity.TeacherLiveMainActivity
import com.melterio.livesdk.activity.UserLiveMainActivity
import com.melterio.livesdk.controller.CallController
import com.melterio.livesdk.controller.ImController
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.dialog.CallTypeDialog
import com.melterio.livesdk.http.CallApiViewModel
import com.melterio.livesdk.interfaces.DefaultLiveSdkImpl
import com.melterio.livesdk.interfaces.LiveSdkDelegate
import com.melterio.livesdk.view.LoadingPopupHelper

object LiveSdk {

    init {
        // This runs when the object first loads, and goToCall's own access to LiveSdk ensures it
        // has run before CallTypeDialog.show is reached.
        CallTypeDialog.startCall = { activity, uid, isVideoCall -> CallController.createCall(activity, uid, isVideoCall) }
    }

    //接口
    var sdkInterface: LiveSdkDelegate = DefaultLiveSdkImpl()
        /**
         * Renaming the generated getter keeps it from clashing with the explicit getSdkInterface
         * below, which would otherwise have the same JVM signature.
         */
        @JvmName("sdkInterface") get

    /** 同 [sdkInterface]（Java 与旧调用方的写法） */
    fun getSdkInterface(): LiveSdkDelegate = sdkInterface

    /**
     * Until this runs, sdkInterface stays the default implementation.
     */
    fun init(context: Context, liveSdkInterface: LiveSdkDelegate) {
        sdkInterface = liveSdkInterface
        ImController.initialize(context)
        LiveRoomManager.initialize(context)
    }


    fun startUserLive(context: Context, liveId: String,watchMissionDuration:Int=0) {
        val intent = Intent(context, UserLiveMainActivity::class.java)
        // A non-Activity context such as the application has no task of its own to start into, so
        // NEW_TASK is required.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra("live_id", liveId)
        intent.putExtra("watch_mission_duration", watchMissionDuration)
        context.startActivity(intent)
    }

    fun goToCall(activity: FragmentActivity, uid: String,onResult:() -> Unit = {}){
        val loadingPopup =  LoadingPopupHelper.createLoadingPopup(activity)
        // The popup is dismissed on every reply; on failure or null data nothing else happens and
        // onResult is never called.
        CallApiViewModel().userCallConnect(uid){
            loadingPopup.dismiss()
            if(it.isSuccess){
                it.data?.let { data->
                    if(data.isOpenVideoCall){
                        CallTypeDialog.show(activity,data,onResult)
                    }else{
                        // When video calls are not open, a voice call starts at once without a
                        // dialog.
                        CallController.createCall(activity,uid,false)
                        onResult()
                    }
                }
            }
        }
    }

    /** 直播预告页 */
    fun startPreview(context: Context, liveId: String) {
        startLivePage(context, LivePreviewActivity::class.java, liveId)
    }

    /** 直播结束页 */
    fun startLiveOver(context: Context, liveId: String) {
        startLivePage(context, LiveOverActivity::class.java, liveId)
    }

    /**
     * This uses the same NEW_TASK rule and "live_id" key as startUserLive and startTeacherLive.
     */
    private fun startLivePage(context: Context, page: Class<out Activity>, liveId: String) {
        val intent = Intent(context, page)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra("live_id", liveId)
        context.startActivity(intent)
    }

    fun startTeacherLive(context: Context, liveId: String) {
        val intent = Intent(context, TeacherLiveMainActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra("live_id", liveId)
        context.startActivity(intent)
    }

}
