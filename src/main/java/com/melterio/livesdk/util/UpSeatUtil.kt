/*
 * Handles a viewer's request to go up on a voice seat in the live room. Users already in the seat
 * queue are sent to the waiting list. Everyone else is asked for microphone permission and then
 * either applies directly, sees a price confirmation or sees an insufficient-balance prompt. Room
 * and seat state come from LiveRoomManager, and balance and recharge from LiveSdk.sdkInterface.
 * Every path that goes ahead ends in applySeat, which sends the request and shows the queue
 * position.
 */
package com.melterio.livesdk.util

import android.Manifest
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.dialog.SeatUpTipsDialog
import com.melterio.livesdk.dialog.WaitSeatListDialog
import com.melterio.livesdk.ext.showNotice
import com.melterio.livesdk.model.im.IMRoomInfoModel

object UpSeatUtil {

    fun upSeat(activity: FragmentActivity) {
        showNotice("liveroom_upsit", "直播间_上麦")
        val seatListModel = LiveRoomManager.seatListModel
        // A null seatListModel counts as not queued and falls through to the permission request.
        if ((seatListModel?.isInSeatQueue == true)) {
            // 排队中
            LiveSdk.sdkInterface.showToast("正在排麦中，待老师邀请上麦")
            XPopup.Builder(activity)
                .asCustom(WaitSeatListDialog(activity, LiveRoomManager.seatListModel!!, false))
                .show()
            return
        }

        // roomInfoModel is force-unwrapped here, so it must already be loaded before permission is
        // granted; denial only shows a toast.
        PermissionX.init(activity).permissions(Manifest.permission.RECORD_AUDIO).request { granted, _, _ ->
            if (granted) {
                // 付费连麦但免费时长超过60秒时直接申请上麦
                if (LiveRoomManager.roomInfoModel!!.isPaidCall &&
                    LiveRoomManager.roomInfoModel!!.vocFreeTime > 60
                ) {
                    applySeat(activity, LiveRoomManager.roomInfoModel!!)
                    return@request
                }
                checkAndUpSeat(activity, LiveRoomManager.roomInfoModel!!)
            } else {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.live_sdk_record_permission),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun checkAndUpSeat(activity: FragmentActivity, model: IMRoomInfoModel) {
        // Free calls skip both the balance check and the price dialog.
        if (!model.isPaidCall) {
            //  直接上麦
            applySeat(activity, model)
            return
        }

        LiveSdk.sdkInterface.getBalance().let { balance ->
            val price = model.voc.conf.vocMinutePrice
            // Balance must cover at least five minutes; with vocMinutePrice 2, any balance below
            // 10 shows the recharge prompt.
            if (balance < (price.toFloat() * 5)) {
                //提示余额不足，最小5min单位
                val content =
                    activity.getString(R.string.live_seat_money_not_enough)
                showMoneyNotEnough(activity, model, content)
            } else showSeatDialog(activity, model)
        }
    }

    /**
     * The dialog's confirm callback is the only route from here to applySeat.
     */
    private fun showSeatDialog(activity: FragmentActivity, model: IMRoomInfoModel) {
        val text = activity.getString(R.string.live_room_want_to_consult)
        val price = model.voc.conf.vocMinutePrice
        XPopup.Builder(activity).asCustom(
            SeatUpTipsDialog(
                context = activity,
                title = "",
                vocMinutePrice = price,
                content = "",
                textCenter = text
            ) {
                applySeat(activity, model)
            }
        ).show()
    }

    /**
     * This dialog offers only recharge, so the user has to start upSeat again after topping up.
     */
    private fun showMoneyNotEnough(
        activity: FragmentActivity,
        model: IMRoomInfoModel,
        textCenter: String
    ) {
        val title = activity.getString(R.string.live_room_money_gone)
        var price = model.voc.conf.vocMinutePrice
        XPopup.Builder(activity).asCustom(
            SeatUpTipsDialog(
                context = activity,
                title = title,
                vocMinutePrice = price,
                content = textCenter,
                textCenter = "",
                activeRecharge = {
                    LiveSdk.sdkInterface.goToRecharge(activity)
                }
            )
        ).show()
    }

    private fun applySeat(activity: FragmentActivity, model: IMRoomInfoModel) {
        // The same notice event was already sent in upSeat, so a single successful attempt records
        // it twice.
        showNotice("liveroom_upsit", "直播间_上麦")
        LiveRoomManager.apiViewModel.applySeat(
            model.id,
            model.liveId
        ) {
            // Failure or null data shows nothing; on success both dialog buttons do nothing beyond
            // closing the popup.
            if (it.isSuccess()) {
                it.data?.let { data ->
                    XPopup.Builder(activity)
                        .asConfirm(
                            activity.getString(R.string.live_sdk_sitting_num, data.sittingNumber),
                            data.msg,
                            "",
                            activity.getString(R.string.live_room_close_live_ok),
                            {},
                            {},
                            true
                        ).show()
                }
            }
        }
    }
}
