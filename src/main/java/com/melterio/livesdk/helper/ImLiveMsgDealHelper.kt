/*
 * Routes each incoming live-room IM message to its effect by checking the runtime type of its
 * payload. Chat-style payloads are appended to the room message list. Room-info and seat-list
 * snapshots are stored on LiveRoomManager and then pushed into the LiveViewModel. Other payloads
 * open popups, play sounds, forward toasts or coin counts to the SDK host, or close the activity.
 * Several branches read LiveRoomManager.roomInfoModel with a non-null assertion, so a room-info
 * message must be handled before enter tips, sit-down tips, call-tip pops or paid-connect messages
 * arrive, or those branches throw.
 */
package com.melterio.livesdk.helper

import android.content.Intent
import android.media.MediaPlayer
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.LiveViewModel
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.dialog.AlertDialog
import com.melterio.livesdk.dialog.ConnectEndDialog
import com.melterio.livesdk.dialog.FreeVocTimeUseUpDialog
import com.melterio.livesdk.dialog.InviteSeatDialog
import com.melterio.livesdk.dialog.LiveMoneyNotEnoughDialog
import com.melterio.livesdk.dialog.SvgaDialog
import com.melterio.livesdk.dialog.UserCallDialog
import com.melterio.livesdk.model.ImMessageModel
import com.melterio.livesdk.model.im.IMActivityModel
import com.melterio.livesdk.model.im.IMAlertMsgModel
import com.melterio.livesdk.model.im.IMAnnualFestivalModel
import com.melterio.livesdk.model.im.IMCallTipsPopModel
import com.melterio.livesdk.model.im.IMChannalBroadcastModel
import com.melterio.livesdk.model.im.IMClassModel
import com.melterio.livesdk.model.im.IMEnterTipModel
import com.melterio.livesdk.model.im.IMEnterWarningModel
import com.melterio.livesdk.model.im.IMFollowCardModel
import com.melterio.livesdk.model.im.IMImageModel
import com.melterio.livesdk.model.im.IMInviteSitModel
import com.melterio.livesdk.model.im.IMKickOutModel
import com.melterio.livesdk.model.im.IMLiveSitDownTipModel
import com.melterio.livesdk.model.im.IMMoneyNotEnoughModel
import com.melterio.livesdk.model.im.IMPaidConnectModel
import com.melterio.livesdk.model.im.IMRewardCardModel
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.model.im.IMRoomPopularityModel
import com.melterio.livesdk.model.im.IMSeatListModel
import com.melterio.livesdk.model.im.IMShareModel
import com.melterio.livesdk.model.im.IMSystemBroadcastModel
import com.melterio.livesdk.model.im.IMTextModel
import com.melterio.livesdk.model.im.IMToastMsgModel
import com.melterio.livesdk.model.im.IMUserCoinModel
import com.melterio.livesdk.model.im.IMUserRewardCoinModel
import com.melterio.livesdk.model.im.IMUserVocCallInstructModel
import com.melterio.livesdk.model.im.IMVocConnectedModel
import com.melterio.livesdk.service.LiveService
import com.melterio.livesdk.util.SvgaUtil
import com.melterio.livesdk.view.live.RoomMsgView

/**
 * im消息处理器
 */
object ImLiveMsgDealHelper {

    /**
     * The activity is the host for dialogs and sound players, and it is the window finished on
     * kick-out or voice connect. The when has no else branch, so a null payload or any type not
     * listed is ignored after logging.
     */
    fun dealMsg(activity: FragmentActivity, liveViewModel: LiveViewModel, imMessageModel: ImMessageModel, roomMsgView: RoomMsgView) {
        val liveSdk = LiveSdk
        // The message type is logged for every message, before dispatch and whichever branch
        // matches.
        liveSdk.sdkInterface.log("------imType:${imMessageModel.msgType}")

        // Each branch casts msgModel explicitly with as or asserts it with !! instead of relying
        // on a smart cast from the is check.
        when (imMessageModel.msgModel) {
            is IMRoomInfoModel -> {
                // The room info is stored globally first so that this and later calls can read
                // isAnchor and vocFreeTime from it; the view model is updated afterwards.
                LiveRoomManager.roomInfoModel = imMessageModel.msgModel as IMRoomInfoModel
                liveViewModel.setImRoomInfoModel(imMessageModel.msgModel as IMRoomInfoModel)
            }
            is IMEnterTipModel -> {
                val model = imMessageModel.msgModel as IMEnterTipModel
                // This condition reduces to "not an anchor, or the entry is not a robot". An
                // audience member sees every entry, including robot entries, while the anchor sees
                // only real users.
                if (!LiveRoomManager.roomInfoModel!!.isAnchor || (LiveRoomManager.roomInfoModel!!.isAnchor && !model.isRobot)) {
                    roomMsgView.addMessage(imMessageModel.msgModel!!)
                }

                // The entry sound plays only for the anchor on a real user's entry. Each call
                // creates its own MediaPlayer, which releases itself when playback completes.
                if (LiveRoomManager.roomInfoModel!!.isAnchor && !model.isRobot) {
                    MediaPlayer.create(activity, R.raw.live_user_enter).apply { setOnCompletionListener { it.release() }; start() }
                }
            }
            is IMRoomPopularityModel -> {
                liveViewModel.setIMRoomPopularityModel(imMessageModel.msgModel as IMRoomPopularityModel)
            }
            is IMUserRewardCoinModel -> {
                roomMsgView.addMessage(imMessageModel.msgModel!!)
                // The reward line is added to the chat first, then the animation is loaded from
                // its URL. The callback receives the loaded item and shows it in a shadowed
                // SvgaDialog whose callback does nothing.
                SvgaUtil.playAnimation(activity, (imMessageModel.msgModel as IMUserRewardCoinModel).animationResourceUrl) { videoItem ->
                    XPopup.Builder(activity).hasShadowBg(true).
                    asCustom(SvgaDialog(activity, videoItem) {
                    }).show()
                }
            }
            is IMClassModel -> {
                // This and the following display-only types are appended to the message list
                // unchanged.
                roomMsgView.addMessage(imMessageModel.msgModel!!)
            }
            is IMTextModel -> {
                roomMsgView.addMessage(imMessageModel.msgModel!!)
            }
            is IMRewardCardModel -> {
                roomMsgView.addMessage(imMessageModel.msgModel!!)
            }
            is IMImageModel -> {
                roomMsgView.addMessage(imMessageModel.msgModel!!)
            }
            is IMFollowCardModel -> {
                roomMsgView.addMessage(imMessageModel.msgModel!!)
            }
            is IMShareModel -> {
                roomMsgView.addMessage(imMessageModel.msgModel!!)
            }
            is IMActivityModel -> {
                roomMsgView.addMessage(imMessageModel.msgModel!!)
            }
            is IMEnterWarningModel -> {
                roomMsgView.addMessage(imMessageModel.msgModel!!)
            }
            is IMSeatListModel -> {
                // The seat list follows the same pattern as room info: it is stored globally, then
                // passed to the view model.
                LiveRoomManager.seatListModel = imMessageModel.msgModel as IMSeatListModel
                liveViewModel.setIMSeatListModel(imMessageModel.msgModel as IMSeatListModel)
            }
            is IMSystemBroadcastModel -> {
                roomMsgView.addMessage(imMessageModel.msgModel!!)
            }
            is IMLiveSitDownTipModel -> {
                // Only the anchor hears the sound when someone takes a seat; no chat line is
                // added.
                if (LiveRoomManager.roomInfoModel!!.isAnchor) {
                    MediaPlayer.create(activity, R.raw.live_on_wheat_tip_sound).apply { setOnCompletionListener { it.release() }; start() }
                }
            }
            is IMInviteSitModel -> {
                XPopup.Builder(activity).asCustom(InviteSeatDialog(activity, (imMessageModel.msgModel as IMInviteSitModel))).show()
            }
            is IMCallTipsPopModel -> {
                // vocFreeTime on the shared room info is set to 59 before the dialog opens, so
                // later readers see that value.
                LiveRoomManager.roomInfoModel!!.vocFreeTime = 59
                FreeVocTimeUseUpDialog.show(activity, imMessageModel.msgModel as IMCallTipsPopModel)
            }
            is IMMoneyNotEnoughModel -> {
                LiveMoneyNotEnoughDialog.show(activity, imMessageModel.msgModel as IMMoneyNotEnoughModel)
            }
            is IMPaidConnectModel -> {
                // The anchor flag is passed to the dialog. Non-anchors additionally get a
                // paid-connect tip in the message view.
                XPopup.Builder(activity).asCustom(ConnectEndDialog(activity, imMessageModel.msgModel as IMPaidConnectModel, LiveRoomManager.roomInfoModel!!.isAnchor) {
                }).show()
                if (!LiveRoomManager.roomInfoModel!!.isAnchor) {
                    roomMsgView.showPaidConnectTip(activity)
                }
            }
            is IMToastMsgModel -> {
                // Toast text and coin counts are not shown here; they are handed to the host
                // through sdkInterface.
                liveSdk.sdkInterface.showToast((imMessageModel.msgModel as IMToastMsgModel).msg)
            }
            is IMAlertMsgModel -> {
                XPopup.Builder(activity).asCustom(AlertDialog(activity, (imMessageModel.msgModel as IMAlertMsgModel).msg)).show()
            }
            is IMUserCoinModel -> {
                liveSdk.sdkInterface.showCoin((imMessageModel.msgModel as IMUserCoinModel).coinNum)
            }
            is IMChannalBroadcastModel, is IMAnnualFestivalModel -> {
                // No action for these broadcast messages
            }
            is IMKickOutModel -> {
                // The tip string is read from the activity before it finishes. The LiveService is
                // stopped so the room does not keep running after the kick.
                liveSdk.sdkInterface.showToast(activity.getString(R.string.live_room_kick_out_tip_content))
                activity.stopService(Intent(activity, LiveService::class.java))
                activity.finish()
            }
            is IMUserVocCallInstructModel -> {
                // When the mic is disabled, the call instruction is dropped without any feedback.
                if (LiveRoomManager.isMicEnabled)
                    UserCallDialog.show(activity, imMessageModel.msgModel as IMUserVocCallInstructModel)
            }
            is IMVocConnectedModel -> {
                // Unlike kick-out, this branch finishes the activity without stopping LiveService.
                activity.finish()
            }
        }
    }


}
