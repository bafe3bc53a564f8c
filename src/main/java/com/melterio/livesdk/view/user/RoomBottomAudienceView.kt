/*
 * Bottom bar for a live room's audience. It inflates its layout on construction, and
 * `setViewModel` wires the reward, service and tools buttons and observes room info to refresh the
 * comment box. Any `forbidType` other than "off" makes the comment box show the forbidden text and
 * toast on tap. With "off", tapping opens an input popup that sends the typed text through
 * `ImController`.
 */
package com.melterio.livesdk.view.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.LiveViewModel
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.ImController
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.dialog.AudienceToolsDialog
import com.melterio.livesdk.dialog.InputTextDialog
import com.melterio.livesdk.dialog.RewardGiftDialog
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.ext.showNotice
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.model.im.IMTextModel

class RoomBottomAudienceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {
    init {
        // Attaching to root makes the layout's children direct children of this view, so the later
        // `findViewById` calls can find them.
        LayoutInflater.from(context).inflate(R.layout.live_sdk_room_bottom_audience_view, this, true)
    }

    fun setViewModel(activity: FragmentActivity, liveViewModel: LiveViewModel) {
        findViewById<ImageView>(R.id.ivReward).setOnSingleClickListener {
            showNotice("liveroom_gift", "直播间_礼物")
            RewardGiftDialog.show(activity)
        }

        findViewById<ImageView>(R.id.ivService).setOnSingleClickListener {
            showNotice("liveroom_serve", "直播_服务")
            // Reads the host uid from `LiveController`'s shared room model, not the view model;
            // `!!` throws if that model is still null.
            LiveSdk.getSdkInterface()
                .openUserInfo(activity, LiveController.mIMRoomInfoModel!!.hostInfo.uid)
        }

        // Bound to the activity's lifecycle; each emission rebinds the text and replaces the click
        // listener.
        liveViewModel.imRoomInfoModel.observe(activity, Observer {
            updateCommentText(activity, it)
        })

        findViewById<ImageView>(R.id.ivMoreTools).setOnSingleClickListener {
            AudienceToolsDialog.show(activity)
        }

    }

    private fun updateCommentText(activity: FragmentActivity, imRoomInfoModel: IMRoomInfoModel) {
        // Only the exact string "off" allows chatting; any other value, such as "OFF", counts as
        // forbidden.
        if (imRoomInfoModel.forbidType != "off") {
            findViewById<BLTextView>(R.id.tvComment).text = context.getString(R.string.live_sdk_forbid_ing)
        } else {
            findViewById<BLTextView>(R.id.tvComment).text = context.getString(R.string.live_room_talk_with_our)
        }
        // The listener captures the `imRoomInfoModel` from this emission, so a later update swaps
        // in a fresh one.
        findViewById<BLTextView>(R.id.tvComment).setOnSingleClickListener {
            showNotice("liveroom_talk", "直播间_对话框")
            showNotice("liveroom_input", "直播_输入框")
            if (imRoomInfoModel.forbidType != "off") {
                LiveSdk.getSdkInterface().showToast(context.getString(R.string.live_sdk_forbid_ing))
            } else {
                XPopup.Builder(activity).hasShadowBg(false).dismissOnTouchOutside(false)
                    .autoOpenSoftInput(true)
                    .asCustom(InputTextDialog(activity) {
                        // The group id is read from `LiveController` when the message is sent, not
                        // from the captured model.
                        ImController.sendTextMessage(
                            activity, LiveController.sendUserModel,
                            IMTextModel(it), LiveController.mIMRoomInfoModel!!.imGroupId
                        )
                    }).show()
            }
        }
    }

}
