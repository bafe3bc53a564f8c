/*
 * Binds each cell of the anchor's tools panel and runs that tool's action when tapped.
 * onBindViewHolder picks the icon and title from the ToolsModel type and from the live state held
 * in LiveController. Its click handler checks the same state before it toggles the mic or camera,
 * sends an image or reward card through ImController, opens the manage dialog or changes the
 * room's mute-all mode. After a toggle, notifyItemChanged makes the adapter bind the cell again so
 * it shows the new LiveController flags. Actions that leave the panel call dismissCallback, and
 * taps that read mIMRoomInfoModel need it to be set, because it is dereferenced with !!.
 */
package com.melterio.livesdk.item

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.tencent.rtmp.ui.TXCloudVideoView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.constant.ToolTypeEnum
import com.melterio.livesdk.controller.ImController
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.dialog.LiveManageDialog
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.ToolsModel
import com.melterio.livesdk.model.im.IMImageModel
import com.melterio.livesdk.model.im.IMRewardCardModel
import com.melterio.livesdk.util.ImagePickUtil
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder
import java.util.Random

/**
 * 主播工具item
 */
class AnchorToolsItem constructor(
    val activity: FragmentActivity,
    private val videoView: TXCloudVideoView?,
    val dismissCallback: () -> Unit
) :
    LayoutItemBinder<ToolsModel>() {

    override fun getLayoutId(): Int {
        return R.layout.live_sdk_anchor_tools_item
    }

    /**
     * Text and icon come only from LiveController flags and item fields, so binding the cell again
     * after a state change is enough to refresh it.
     */
    override fun onBindViewHolder(holder: RViewHolder, item: ToolsModel) {
        val iconView = holder.getView<ImageView>(R.id.ivToolsIcon)
        val titleView = holder.getView<TextView>(R.id.tvToolsName)

        when (item.toolTypeEnum) {
            ToolTypeEnum.CHANGE_CAMERA -> {
                if (LiveController.isCameraMuted) iconView.setImageResource(R.drawable.live_camera_change1)
                else iconView.setImageResource(R.drawable.live_camera_change2)
                titleView.setText(holder.getString(R.string.live_room_revert_camera))
            }
            ToolTypeEnum.CAMERA -> {
                if (LiveController.isCameraEnabled) {
                    titleView.setText(holder.getString(R.string.live_sdk_open_camera))
                    iconView.setImageResource(R.drawable.live_camera_open)
                } else {
                    titleView.setText(holder.getString(R.string.live_sdk_close_camera))
                    iconView.setImageResource(R.drawable.live_camera_close)
                }
            }
            ToolTypeEnum.MIC -> {
                if (LiveController.isMicEnabled) {
                    titleView.setText(holder.getString(R.string.live_sdk_open_mic))
                    iconView.setImageResource(R.drawable.live_mic_open)
                } else {
                    titleView.setText(holder.getString(R.string.live_sdk_close_mic))
                    iconView.setImageResource(R.drawable.live_mic_close)
                }
            }
            ToolTypeEnum.TAKE_CAMERA -> {
                iconView.setImageResource(R.drawable.live_take_photo_icon)
                titleView.setText(holder.getString(R.string.live_room_take_camera))
            }
            ToolTypeEnum.CHOOSE_GALLERY -> {
                iconView.setImageResource(R.drawable.live_gallery_icon)
                titleView.setText(holder.getString(R.string.live_room_choose_gallery))
            }
            ToolTypeEnum.LIVE_MANAGE -> {
                iconView.setImageResource(R.drawable.live_manage_live_icon)
                titleView.setText(holder.getString(R.string.live_live_manage))
            }
            ToolTypeEnum.SET_FORBID_TYPE -> {
                // Only "all" and "off" set the views; any other forbidType leaves this cell's icon
                // and title as they were.
                if (item.forbidType == "all") {
                    iconView.setImageResource(R.drawable.live_open_forbid_speak_icon)
                    titleView.setText(holder.getString(R.string.live_room_forbid_type_open))
                } else if (item.forbidType == "off") {
                    iconView.setImageResource(R.drawable.live_close_forbid_speak_icon)
                    titleView.setText(holder.getString(R.string.live_room_forbid_type_close_all))
                }
            }
            ToolTypeEnum.INVITE_REWARD -> {
                iconView.setImageResource(R.drawable.live_invite_reward_icon)
                titleView.setText(holder.getString(R.string.live_invite_reward))
            }
        }


        holder.itemView.setOnSingleClickListener {
            when (item.toolTypeEnum) {
                ToolTypeEnum.MIC -> {
                    // Mic is allowed when the seat list reports isContinuousWheat or the user is
                    // the anchor. The ?.== true check treats a missing seat list as false, and
                    // only then is mIMRoomInfoModel!! read, which throws if it is null.
                    if (LiveController.seatListModel?.isContinuousWheat == true || LiveController.mIMRoomInfoModel!!.isAnchor) {
                        LiveController.muteLocalAudio(!LiveController.isMicEnabled)
                        // Rebinding this position runs onBindViewHolder again, so the icon and
                        // title follow the new isMicEnabled value.
                        adapter.notifyItemChanged(holder.layoutPosition)

                    } else {
                        LiveSdk.sdkInterface.showToast(activity.getString(R.string.live_audience_tools_tip))
                    }
                }
                ToolTypeEnum.CAMERA -> {
                    // If no video view was supplied, a camera tap does nothing.
                    videoView?.let {
                        LiveController.muteLocalVideo(!LiveController.isCameraEnabled, it)
                        adapter.notifyItemChanged(holder.layoutPosition)
                    }

                }
                ToolTypeEnum.CHANGE_CAMERA -> {
                    LiveController.toggleCamera()
                    adapter.notifyItemChanged(holder.layoutPosition)
                }
                ToolTypeEnum.TAKE_CAMERA -> {
                    if (LiveController.seatListModel?.isContinuousWheat == true || LiveController.mIMRoomInfoModel!!.isAnchor) {
                        // A photo is taken only while isCameraEnabled is false; otherwise the
                        // camera tip is shown.
                        if (!LiveController.isCameraEnabled) {
                            takeCamera {
                                sendImage(it)
                            }
                        } else {
                            LiveSdk.sdkInterface.showToast(activity.getString(R.string.live_take_camera_tip))
                        }
                    } else if (LiveController.isCameraEnabled) {
                        LiveSdk.sdkInterface.showToast(activity.getString(R.string.live_take_camera_tip))
                    } else {
                        LiveSdk.sdkInterface.showToast(activity.getString(R.string.live_audience_tools_tip))
                    }
                }
                ToolTypeEnum.CHOOSE_GALLERY -> {
                    // This is the mic permission check inverted; it returns early from the
                    // listener lambda so no picker opens.
                    if(LiveController.seatListModel?.isContinuousWheat != true && !LiveController.mIMRoomInfoModel!!.isAnchor){
                        LiveSdk.sdkInterface.showToast(activity.getString(R.string.live_audience_tools_tip))
                        return@setOnSingleClickListener
                    }
                    chooseGallery {
                        sendImage(it)
                    }
                }
                ToolTypeEnum.LIVE_MANAGE -> {
                    showManageDialog()
                }
                ToolTypeEnum.SET_FORBID_TYPE -> {
                    // Any value other than "off", null included, takes the mute-all path. For
                    // example, "all" gives isAll true and, after confirming, sendForbidAll; "off"
                    // gives false and sendForbidOff.
                    setForbidType(item.forbidType != "off")
                }
                ToolTypeEnum.INVITE_REWARD -> {
                    sendRewardCard()
                }
            }
        }
    }

    /**
     * The dialog is shown first, and then the panel is dismissed through the callback.
     */
    private fun showManageDialog() {
        XPopup.Builder(activity)
            .asCustom(LiveManageDialog(activity))
            .show()
        dismissCallback.invoke()
    }

    private fun sendRewardCard() {
        dismissCallback.invoke()
        val model = IMRewardCardModel()
        // nextInt(5) yields 0 to 4, and the same index is used for both arrays so a title stays
        // paired with its text. Each array must hold at least five entries, or the lookup throws.
        val random = Random().nextInt(5)
        val titleArray = activity.resources.getStringArray(R.array.live_room_reward_title)
        val rewardTextArray = activity.resources.getStringArray(R.array.live_room_reward_text)
        model.title = titleArray[random]
        model.msg = rewardTextArray[random]
        // The card goes to the room's IM group with sendUserModel as the sender.
        ImController.sendMessage(activity, LiveController.sendUserModel, model,LiveController.mIMRoomInfoModel!!.imGroupId)
    }

    /**
     * Each branch shows a confirm dialog, and the request is sent only from its confirm action, so
     * cancelling changes nothing.
     */
    private fun setForbidType(isAll: Boolean) {
        if (isAll) {
            XPopup.Builder(activity)
                .asConfirm(
                    activity.getString(R.string.live_sdk_tip),
                    activity.getString(R.string.live_sdk_open_forbid)
                ) {
                    sendForbidAll()
                }
                .show()
        } else {
            XPopup.Builder(activity)
                .asConfirm(
                    activity.getString(R.string.live_sdk_tip),
                    activity.getString(R.string.live_sdk_close_forbid)
                ) {
                    sendForbidOff()
                }
                .show()
        }
    }

    private fun sendForbidAll() {
        LiveController.apiViewModel.updateForbidType(
            LiveController.mIMRoomInfoModel!!.id,
            "all"
        ) {
            // On failure nothing is shown and the panel stays open; on success the panel closes
            // and a fixed toast confirms the change.
            if (it.isSuccess) {
                dismissCallback.invoke()
                LiveSdk.sdkInterface.showToast("已开启全员禁言")
            }
        }
    }

    private fun sendForbidOff() {
        LiveController.apiViewModel.updateForbidType(
            LiveController.mIMRoomInfoModel!!.id,
            "off"
        ) {
            // Works like sendForbidAll but sends "off", with the same success-only dismissal and
            // toast.
            if (it.isSuccess) {
                dismissCallback.invoke()
                LiveSdk.sdkInterface.showToast("已关闭全员禁言")
            }
        }
    }

    /**
     * One image is requested and only the first path is forwarded, so the picker result must not
     * be empty.
     */
    private fun chooseGallery(callback: (String) -> Unit) {
        ImagePickUtil
            .pickImages(activity, 1) {
                callback.invoke(it[0])
            }

    }

    /**
     * The photo's path is passed straight to the callback, which in the click handler sends it as
     * an image message.
     */
    private fun takeCamera(callback: (String) -> Unit) {
        ImagePickUtil
            .takePhoto(activity) {
                callback.invoke(it)
            }
    }

    /**
     * The panel is closed before the message is built; the path is wrapped in an IMImageModel and
     * sent to the room's IM group.
     */
    private fun sendImage(path: String) {
        dismissCallback.invoke()
        val imModel = IMImageModel(path)
        ImController.sendMessage(activity, LiveController.sendUserModel, imModel,LiveController.mIMRoomInfoModel!!.imGroupId)
    }
}
