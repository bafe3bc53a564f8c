/*
 * Shows a broadcast message as a scrolling banner in a live room and lets the viewer tap it to
 * jump to the room named in the message. setData resets the pass counter, shows the banner and
 * wires both listeners; the banner hides after two full scroll passes. A tap reads a room id from
 * the broadcast's JSON, refuses the viewer's own room and any room while connected on mic, and
 * cancels a pending seat application through removeSeat before openChatRoom joins the IM group and
 * opens the call.
 */
package com.melterio.livesdk.view.live

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.live.room.widget.MarqueeTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.ImController
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.im.IMChannalBroadcastModel
import com.melterio.livesdk.model.im.IMRoomInfoModel
import kotlin.jvm.JvmOverloads
import org.json.JSONObject

class RoomAnnualHorseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {
    /**
     * Completed scroll passes of the current message; only the value 2 matters.
     */
    private var marqueeCount = 0

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.live_sdk_annual_horse_lamp_dialog, this, true)
    }

    private fun openChatRoom(activity: FragmentActivity, groupId: String, id: String) {
        ImController.joinImGroup(groupId)
        LiveSdk.goToCall(activity, id)
    }

    private fun removeSeat(activity: FragmentActivity, roomInfo: IMRoomInfoModel, id: String) {
        // Joining waits for the cancel callback, so the viewer leaves the seat queue before
        // switching rooms; seatListModel must be non-null here.
        LiveRoomManager.apiViewModel.removeSeatApply(
            roomInfo.id,
            roomInfo.liveId,
            LiveRoomManager.seatListModel!!.seatApplyId
        ) {
            openChatRoom(activity, roomInfo.imGroupId, id)
        }
    }


    fun setData(activity: FragmentActivity, imChannalBroadcastModel: IMChannalBroadcastModel) {
        // Resetting and re-showing lets a new message get two full passes even if the previous one
        // already hid the banner.
        marqueeCount = 0
        findViewById<ConstraintLayout>(R.id.horseBg).visibility = View.VISIBLE
        findViewById<MarqueeTextView>(R.id.tvHorse).text = imChannalBroadcastModel.msg
        findViewById<MarqueeTextView>(R.id.tvHorse).setOnMarqueeCompleteListener(
            object : MarqueeTextView.OnMarqueeCompleteListener {
                override fun onMarqueeComplete() {
                    // First pass gives 1, second gives 2 and hides the banner; later passes pass 2
                    // without effect.
                    marqueeCount++
                    if (marqueeCount == 2) {
                        findViewById<ConstraintLayout>(R.id.horseBg).visibility = View.GONE
                    }
                }
            })
        findViewById<MarqueeTextView>(R.id.tvHorse).setOnSingleClickListener {
            try {
                // The "data" field is itself a JSON string holding "id"; a missing key yields an
                // empty id, so the tap does nothing.
                val json = JSONObject(imChannalBroadcastModel.protocol.actionContent.toString())
                val id = JSONObject(json.optString("data")).optString("id")
                if (!TextUtils.isEmpty(id)) {
                    //防止跳转自己的直播间
                    if (id == LiveRoomManager.roomInfoModel!!.id) {
                        return@setOnSingleClickListener
                    }
                    if (LiveRoomManager.seatListModel?.isContinuousWheat == true) {
                        LiveSdk.sdkInterface.showToast(activity.getString(R.string.live_sdk_in_connect_tips))
                        return@setOnSingleClickListener
                    } else if (LiveRoomManager.seatListModel?.isInSeatQueue == true) {
                        removeSeat(activity, LiveRoomManager.roomInfoModel!!, id)
                    } else {
                        openChatRoom(activity, LiveRoomManager.roomInfoModel!!.imGroupId, id)
                    }

                }
            } catch (e: Exception) {
                // malformed broadcast data is ignored
            }
        }
    }
}
