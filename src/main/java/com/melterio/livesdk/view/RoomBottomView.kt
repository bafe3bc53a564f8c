/*
 * Builds the bottom bar of a live room, with a comment entry, a shop-cart icon and separate anchor
 * and audience sections. setRoomInfo needs the activity's room model to be set first. It shows the
 * comment hint for the current forbid state, opens a text dialog whose input is sent to the room's
 * IM group, and then loads the shop list. The forbid rule is shared through isForbiddenFor.
 * setIsAnchor is separate and only switches which sub-layout is visible.
 */
package com.melterio.livesdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lxj.xpopup.XPopup
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.activity.LiveMainActivity
import com.melterio.livesdk.controller.ImController
import com.melterio.livesdk.dialog.GoodsBottomDialog
import com.melterio.livesdk.dialog.InputTextDialog
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.http.LiveApiViewModel
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.model.im.IMSendUserModel
import com.melterio.livesdk.model.im.IMTextModel
import kotlinx.android.synthetic.main.live_sdk_room_bottom_view.view.*

class RoomBottomView : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.live_sdk_room_bottom_view, this, true)
    }

    // Throws if activity.mIMRoomInfoModel is null, because of the `!!`.
    fun setRoomInfo(activity: LiveMainActivity, sender: IMSendUserModel) {
        val mIMRoomInfoModel = activity.mIMRoomInfoModel!!
        setForbidState(mIMRoomInfoModel)
        //底部输入框
        tvComment.setOnSingleClickListener {
            // Reads the activity's model again at click time, not the captured value, so a
            // replaced model's forbid state applies.
            if (activity.mIMRoomInfoModel!!.isForbiddenFor()) {
                LiveSdk.sdkInterface.showToast(context.getString(R.string.live_sdk_forbid_ing))
                return@setOnSingleClickListener
            }
            // The send callback checks the forbid state again, because it can change while the
            // dialog is open.
            XPopup.Builder(activity).hasShadowBg(false).dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .asCustom(InputTextDialog(activity) { sendString ->
                    if (activity.mIMRoomInfoModel!!.isForbiddenFor()) {
                        LiveSdk.sdkInterface.showToast(context.getString(R.string.live_sdk_forbid_ing))
                        return@InputTextDialog
                    }
                    val myTextModel = IMTextModel(text = sendString)
                    // The message goes to the group id of whichever model the activity holds at
                    // send time.
                    ImController.sendMessage(
                        activity,
                        sender,
                        myTextModel,
                        activity.mIMRoomInfoModel!!.imGroupId
                    )
                }).show()
        }
        getShopList(activity)
    }

    fun getShopList(activity: LiveMainActivity) {
        // A new LiveApiViewModel is made on each call. On failure or null data, the icon's
        // visibility and click listener stay as they were.
        LiveApiViewModel().fetchShopList(activity.mIMRoomInfoModel!!.id) {
            if (it.isSuccess) {
                it.data?.apply {
                    if (list.isEmpty()) {
                        ivShopCar.visibility = View.GONE
                    } else {
                        ivShopCar.visibility = View.VISIBLE
                    }
                    // The listener is set even for an empty list, but the icon is then GONE.
                    ivShopCar.setOnClickListener {
                        XPopup.Builder(activity).hasShadowBg(false)
                            .asCustom(GoodsBottomDialog(activity, list))
                            .show()
                    }
                }
            }
        }
    }

    private fun IMRoomInfoModel.isForbiddenFor(): Boolean {
        // For example, a forbidType other than "off" with isAnchor false gives true. The same
        // forbidType with isAnchor true gives false.
        return !(forbidType == "off" || isAnchor)
    }

    // Changes only the hint text. Sending is blocked by the checks in the click handlers.
    fun setForbidState(roomInfoModel: IMRoomInfoModel) {
        if (roomInfoModel.isForbiddenFor()) {
            tvComment.text = context.getString(R.string.live_sdk_forbid_ing)
        } else {
            tvComment.text = context.getString(R.string.live_room_talk_with_our)
        }
    }

    fun setIsAnchor(isAnchor: Boolean) {
        if (isAnchor) {
            roomBottomAnchorView.visibility = View.VISIBLE
            roomBottomAudienceView.visibility = View.GONE
        } else {
            roomBottomAnchorView.visibility = View.GONE
            roomBottomAudienceView.visibility = View.VISIBLE
        }
    }
}
