/*
 * Shows the host and the first seated audience member of a voice link, with a running link time,
 * an optional free-call label and live voice meters. setData drives everything: it fills avatars
 * and names, stores the host and audience uids and starts a main-looper runnable that refreshes
 * the time each second, or hides the panel and stops that runnable when nobody is seated. setVoice
 * relies on the uids stored by setData to route volume levels to the left or right meter. The
 * attach and detach callbacks stop the ticker and restart it only while the panel is visible.
 */
package com.melterio.livesdk.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.activity.LiveMainActivity
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.dialog.AudienceInfoDialog
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.UserVoiceModel
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.model.im.IMSeatListModel
import com.melterio.livesdk.util.TimeFormatUtil
import com.melterio.livesdk.view.live.RoomMsgView
import kotlinx.android.synthetic.main.live_sdk_room_connect_info_view.view.*

/**
 * 语音连麦中的用户视图
 */
class RoomConnectInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    // Set from the seated user's sittingAt and compared with currentTimeMillis / 1000, so both
    // sides are in seconds.
    private var startTime: Long = 0//计时开始时间戳（秒）
    private var teacherUid = ""
    private var userUid = ""

    // Written only in setData's paid-call branch, so the other branches leave the previous value
    // in place.
    private var vocFreeTime: Int = 0//免费通话时长（秒）

    //连麦所在直播间的信息
    private var roomInfo: IMRoomInfoModel? = null

    //刷新连麦时间的Handler和任务
    private var connectHandler: Handler? = null
    private var connectRunnable: Runnable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.live_sdk_room_connect_info_view, this, true)
    }

    /**
     * 更新连麦时间
     */
    private fun updateConnectTime() {
        // Example: startTime 1000 and now 1125 give spentTime 125, and with vocFreeTime 120 the
        // difference 5 is at least 0, so the free label is hidden.
        val spentTime = System.currentTimeMillis() / 1000 - startTime
        // Once hidden here the label stays hidden, because only setData makes it visible again.
        if (spentTime - vocFreeTime >= 0) {
            if (tvFreeVocTime.visibility == View.VISIBLE) {
                tvFreeVocTime.visibility = View.GONE
            }
        }
        tvConnectTime.text = context.getString(R.string.live_connect_time_txt, TimeFormatUtil.formatDuration(spentTime))
    }

    /**
     *  添加真人语音连麦的老师信息
     *  isVisibility表示是否显示老师信息
     */
    fun setOneToOneInfo(roomInfo: IMRoomInfoModel, isVisibility: Boolean) {
        // Kept so that the companion getRoomInfo can return it.
        this.roomInfo = roomInfo
        //需要添加老师信息
        if (isVisibility) {
            cl_one_to_one_consult_container.visibility = View.VISIBLE
            LiveSdk.sdkInterface.load(ivOneAnchorAvatar, roomInfo.hostInfo.avatar)
            tvOneAnchorName.text = roomInfo.hostInfo.nickname
        } else {
            cl_one_to_one_consult_container.visibility = View.GONE
        }
    }

    fun updateAudienceMic(
        activity: LiveMainActivity,
        list: ArrayList<String>
    ) {
        // Only the first seated user is checked, and a null or empty seat list leaves the icon as
        // it was.
        val mOutSitModel = activity.seatListModel
        if (mOutSitModel != null && mOutSitModel.sitUserList.isNotEmpty()) {
            //如果在静音列表中
            if (list.contains(mOutSitModel.sitUserList[0].uid)) {
                ivAudienceMicState.visibility = View.GONE
            } else {
                ivAudienceMicState.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置数据
     */
    fun setData(
        activity: LiveMainActivity,
        model: IMSeatListModel
    ) {
        // An empty seat list hides the panel and cancels the ticker, and the message list height
        // is reset 500 ms later on the main thread.
        if (model.sitUserList.isEmpty()) {
            bg.visibility = View.GONE
            connectRunnable?.let { connectHandler?.removeCallbacks(it) }
            //延迟重设消息列表高度
            Handler(Looper.getMainLooper()).postDelayed({ activity.findViewById<RoomMsgView>(R.id.roomMsgView).setRvHeight(activity) }, 500)
        } else {
            val roomInfoModel = activity.mIMRoomInfoModel
            roomInfo = roomInfoModel
            // The double-bang operators throw if the activity has no room info or no host at this
            // point.
            teacherUid = roomInfoModel!!.hostInfo!!.uid
            userUid = model.sitUserList[0].uid

            bg.visibility = View.VISIBLE
            if (activity.mIMRoomInfoModel != null) {
                val anchor = activity.mIMRoomInfoModel!!
                LiveSdk.sdkInterface.load(ivAnchorAvatar, anchor.hostInfo.avatar, R.drawable.live_default_avatar)
                tvAnchorName.text = anchor.hostInfo.nickname
            }
            val audience = model.sitUserList[0]

            //设置免费通话时长
            if (audience.freeTime > 60) {
                if (activity.mIMRoomInfoModel!!.isPaidCall) {
                    vocFreeTime = audience.freeTime
                    tvFreeVocTime.text = activity.getString(
                        R.string.live_sdk_new_people_free_time,
                        (vocFreeTime / 60)
                    )
                    tvFreeVocTime.visibility = View.VISIBLE
                } else {
                    tvFreeVocTime.visibility = View.GONE
                }
            } else {
                tvFreeVocTime.visibility = View.GONE
            }

            //设置观众头像
            LiveSdk.sdkInterface.load(ivAudienceAvatar, audience.avatar, R.drawable.live_default_avatar)
            LiveSdk.sdkInterface.load(ivAudienceAvatarWear, audience.frameImage)
            tvAudienceName.text = audience.nickname

            //设置连麦时间，每秒刷新一次
            startTime = audience.sittingAt
            // The old runnable is removed before the handler is replaced, because once the handler
            // reference is overwritten that runnable could no longer be cancelled and two tickers
            // would run.
            connectRunnable?.let { connectHandler?.removeCallbacks(it) }
            connectHandler = Handler(Looper.getMainLooper())
            connectRunnable = Runnable {
                updateConnectTime()
                // Reposts itself every second. It stops when a later setData removes it or the view is detached.
                connectHandler!!.postDelayed(connectRunnable!!, 1000)
            }
            // A delay of 0 gives the first refresh on the next main-loop pass, and every later
            // refresh comes a second after the previous one.
            connectHandler!!.postDelayed(connectRunnable!!, 0)
            ivAudienceAvatar.setOnSingleClickListener {
                // userUid is read when the click happens, so the dialog follows the latest setData
                // call.
                AudienceInfoDialog.show(activity, userUid)
            }
            // Resets the audience meter for the newly seated user.
            slvRight.setLevel(0f)
            //延迟重设消息列表高度
            Handler(Looper.getMainLooper()).postDelayed({ activity.findViewById<RoomMsgView>(R.id.roomMsgView).setRvHeight(activity) }, 500)
        }
        // This also runs for an empty seat list: every non-anchor viewer has the mic opened or
        // closed to match isContinuousWheat, and the local role is set to match.
        if (!activity.mIMRoomInfoModel!!.isAnchor) {
            if (activity.seatListModel?.isContinuousWheat == true) {
                LiveController.openMic(activity, true, activity.mIMRoomInfoModel!!.id)
                activity.userInfo.role = "speaker"
            } else {
                LiveController.openMic(activity, false, activity.mIMRoomInfoModel!!.id)
                activity.userInfo.role = "normal"
            }
        }
    }

    fun setVoice(list: ArrayList<UserVoiceModel>) {
        // Levels are applied only while the panel shows, and voice is divided by 100, so 45
        // becomes 0.45; entries for uids other than the host and the seated user are ignored.
        if (bg.visibility == VISIBLE) {
            for (item in list) {
                if (item.userId == teacherUid) {
                    slvLeft.setLevel((item.voice / 100.0).toFloat())
                } else if (item.userId == userUid) {
                    slvRight.setLevel((item.voice / 100.0).toFloat())
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before posting means a reattach never queues the ticker twice, and the time
        // refreshes at once instead of waiting a second.
        if (bg.visibility == View.VISIBLE) {
            connectRunnable?.let {
                connectHandler?.removeCallbacks(it)
                connectHandler?.post(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the pending tick so the self-reposting runnable stops while the view is off
        // screen.
        connectRunnable?.let { connectHandler?.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * The room this view last showed (null before setOneToOneInfo or a seated user).
         */
        @JvmStatic
        fun getRoomInfo(view: RoomConnectInfoView): IMRoomInfoModel? = view.roomInfo
    }
}
