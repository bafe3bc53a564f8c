/*
 * Shows a centered profile card for one live-room member and lets the viewer act on that member.
 * The companion's show fetches the member's status for the current room from LiveRoomManager, and
 * only on success builds the dialog with that status and the room info. onCreate then fills the
 * views and wires the buttons. Moderation requests (block, taboo, seat removal, invite, down) go
 * through the dialog's own LiveApiViewModel using the room's id, liveId and imGroupId. Each one
 * that succeeds shows a toast and closes the card, and the status model is read as fetched and
 * never refreshed while the card is open.
 */
package com.melterio.livesdk.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.http.LiveApiViewModel
import com.melterio.livesdk.model.LiveUserStatusModel
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.view.LoadingPopupHelper

class AudienceInfoDialog(
    val mActivity: FragmentActivity,
    private val liveUserStatusModel: LiveUserStatusModel,
    val mIMRoomInfoModel: IMRoomInfoModel,
) : CenterPopupView(mActivity) {

    /**
     * This is separate from LiveRoomManager.apiViewModel, which show uses. Every request made from
     * inside the card goes through this instance.
     */
    private val liveApiViewModel = LiveApiViewModel()

    companion object {
        /**
         * The card of the room member the room info names (its uid); nothing without a room.
         */
        fun showDialog(activity: FragmentActivity, roomInfo: IMRoomInfoModel?) {
            if (roomInfo != null) {
                // Only the uid is taken from roomInfo. The room whose status is queried is
                // LiveRoomManager.roomInfoModel, so nothing opens if that is null, even when
                // roomInfo is not.
                show(activity, roomInfo.uid)
            }
        }

        fun show(
            activity: FragmentActivity,
            userId: String,
        ) {
            val imRoomInfoModel = LiveRoomManager.roomInfoModel
            // With no current room there is no request and no dialog, and no message is shown.
            if (imRoomInfoModel != null) {
                val loading = XPopup.Builder(activity)
                    .asLoading()
                    .show()

                LiveRoomManager.apiViewModel.getLiveUserStatus(imRoomInfoModel.id, userId) {
                    // The spinner is dismissed before the success check, so it also closes on
                    // failure. A failed lookup shows nothing further.
                    loading.dismiss()
                    if (it.isSuccess) {
                        // data is force-unwrapped, so a success result must carry a status model.
                        // The room info captured above, not a fresh read, becomes
                        // mIMRoomInfoModel.
                        XPopup.Builder(activity)
                            .asCustom(
                                AudienceInfoDialog(
                                    activity,
                                    it.data!!,
                                    imRoomInfoModel
                                )
                            )
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Taboo, block and seat removal ask for confirmation first and name the member in the message.
     * The request itself runs only from the confirm button.
     */
    private fun showTabooConfirm(name: String, uid: String) {
        XPopup.Builder(mActivity)
            .asConfirm(
                mActivity.getString(R.string.live_sdk_tip),
                mActivity.getString(R.string.live_room_taboo_confirm_content, name)
            ) {
                doTaboo(uid)
            }
            .show()
    }

    private fun showRemoveWheatConfirm(name: String, applyId: String) {
        XPopup.Builder(mActivity)
            .asConfirm(
                mActivity.getString(R.string.live_sdk_tip),
                mActivity.getString(R.string.live_room_kick_out_seat_confirm_content, name)
            ) {
                doRemoveWheat(applyId)
            }
            .show()
    }

    /**
     * Sends the room id, liveId and target uid. On failure the card stays open and no message is
     * shown.
     */
    private fun doBlock(uid: String) {
        liveApiViewModel.blockUser(
            mIMRoomInfoModel.id,
            mIMRoomInfoModel.liveId,
            uid
        ) {
            if (it.isSuccess) {
                LiveSdk.sdkInterface.showToast(mActivity.getString(R.string.live_sdk_block_success))
                dismiss()
            }
        }
    }

    /**
     * The true flag turns the taboo on. removeTaboo sends the same request with false, and both
     * also pass the IM group id.
     */
    private fun doTaboo(uid: String) {
        liveApiViewModel.setUserTaboo(
            mIMRoomInfoModel.id,
            mIMRoomInfoModel.liveId,
            mIMRoomInfoModel.imGroupId,
            uid,
            true
        ) {
            if (it.isSuccess) {
                LiveSdk.sdkInterface.showToast(mActivity.getString(R.string.live_sdk_taboo_success))
                dismiss()
            }
        }
    }

    private fun removeTaboo(uid: String) {
        liveApiViewModel.setUserTaboo(
            mIMRoomInfoModel.id,
            mIMRoomInfoModel.liveId,
            mIMRoomInfoModel.imGroupId,
            uid,
            false
        ) {
            if (it.isSuccess) {
                LiveSdk.sdkInterface.showToast(mActivity.getString(R.string.live_sdk_remove_success))
                dismiss()
            }
        }
    }

    /**
     * Takes the apply id from the member's applyInfo rather than the uid. The false flag is passed
     * through as given.
     */
    private fun doRemoveWheat(applyId: String) {
        liveApiViewModel.removeWheat(
            mIMRoomInfoModel.id,
            mIMRoomInfoModel.liveId,
            applyId,
            false
        ) {
            if (it.isSuccess) {
                LiveSdk.sdkInterface.showToast(mActivity.getString(R.string.live_sdk_remove_success))
                dismiss()
            }
        }
    }

    /**
     * Unlike the block request, this one sends only the room id and the uid.
     */
    private fun removeBlock(uid: String) {
        liveApiViewModel.removeBlock(mIMRoomInfoModel.id, uid) {
            if (it.isSuccess) {
                LiveSdk.sdkInterface.showToast(mActivity.getString(R.string.live_sdk_remove_success))
                dismiss()
            }
        }
    }

    private fun showBlockConfirm(name: String, uid: String) {
        XPopup.Builder(mActivity)
            .asConfirm(
                mActivity.getString(R.string.live_sdk_tip),
                mActivity.getString(R.string.live_room_block_confirm_content, name)
            ) {
                doBlock(uid)
            }
            .show()
    }

    override fun onCreate() {
        super.onCreate()

        val basicInfo = liveUserStatusModel.basicInfo

        // A sex value of 0 selects the female icon. Any other value, including unexpected ones,
        // gets the male icon.
        findViewById<ImageView>(R.id.ivSex).setImageResource(
            if (basicInfo.sex == 0)
                R.drawable.live_room_user_sex_female
            else
                R.drawable.live_room_user_sex_male
        )

        LiveSdk.sdkInterface.apply {
            loadRoundedCornersImage(findViewById(R.id.ivLevel), basicInfo.levelImage)
            loadCircleImage(
                findViewById(R.id.ivAvatar),
                basicInfo.avatar,
                R.drawable.live_default_avatar
            )
            loadRoundedCornersImage(findViewById(R.id.ivAvatarWear), basicInfo.frameImage)
        }

        findViewById<TextView>(R.id.tvName).text = basicInfo.nickname

        // care and fans are formatted into string resources, so how they display depends on the
        // placeholders there.
        findViewById<TextView>(R.id.tvFollowCount).text =
            context.resources.getString(R.string.live_room_follow_count, basicInfo.care)

        findViewById<TextView>(R.id.tvFansCount).text =
            context.resources.getString(R.string.live_room_fans_count, basicInfo.fans)

        // Only the anchor has the menu row made visible here. sitStatus 1 reveals the invite
        // button and 2 the down-wheat button; other values leave both as the layout defines them.
        if (mIMRoomInfoModel.isAnchor) {
            findViewById<LinearLayout>(R.id.anchorMenuLay).visibility = View.VISIBLE
            when (liveUserStatusModel.sitStatus) {
                1 -> {
                    findViewById<BLTextView>(R.id.inviteTv).visibility = View.VISIBLE
                }
                2 -> {
                    findViewById<BLTextView>(R.id.downWheatTv).visibility = View.VISIBLE
                }
            }
        }

        // This listener is attached whatever the viewer's role. It does nothing when applyInfo or
        // its id is null, because the request needs the apply id.
        findViewById<BLTextView>(R.id.inviteTv).setOnSingleClickListener {
            liveUserStatusModel.applyInfo?.id?.let { apply_id ->
                liveApiViewModel.inviteToWheat(
                    mIMRoomInfoModel.id,
                    mIMRoomInfoModel.liveId,
                    apply_id
                ) {
                    if (it.isSuccess) {
                        LiveSdk.sdkInterface.showToast(mActivity.getString(R.string.live_sdk_invite_success))
                        dialog.dismiss()
                    }
                }
            }
        }

        findViewById<BLTextView>(R.id.downWheatTv).setOnSingleClickListener {
            liveUserStatusModel.applyInfo?.id?.let { apply_id ->
                val array = mActivity.resources.getStringArray(R.array.live_room_im_out_seat_case_array)
                // The reason text picked from the string array is sent together with the fixed
                // value "host". The list position is ignored.
                XPopup.Builder(mActivity)
                    .asCenterList(
                        mActivity.getString(R.string.live_sdk_down_wheat_cause),
                        array
                    ) { _, s ->
                        liveApiViewModel.downWheat(mIMRoomInfoModel.id, apply_id, "host",
                            s) {
                            if (it.isSuccess) {
                                LiveSdk.sdkInterface.showToast(mActivity.getString(R.string.live_sdk_down_wheat_success))
                                dialog.dismiss()
                            }
                        }
                    }
                    .show()
            }
        }

        findViewById<BLTextView>(R.id.homeTv).setOnSingleClickListener {
            LiveSdk.sdkInterface.openUserHome(mActivity, liveUserStatusModel.uid)
        }

        findViewById<BLTextView>(R.id.chatTv).setOnSingleClickListener {
            val loading = LoadingPopupHelper.createLoadingPopup(mActivity)
            // The request uses the member's uid. On success the returned fromUid and roomId open
            // the room, and data is again force-unwrapped.
            liveApiViewModel.createRoom(liveUserStatusModel.uid) {
                loading.dismiss()
                if (it.isSuccess) {
                    LiveSdk.sdkInterface.openLiveRoom(mActivity, it.data!!.fromUid, it.data.roomId)
                }
            }
        }

        // Menu items come from the status fetched at creation: remove-wheat when sitStatus is 1,
        // then block or remove-block by isLiveOut, then taboo or remove-taboo by isGroupForbid.
        // For example, sitStatus 2 with isLiveOut false and isGroupForbid true gives two items:
        // block and remove taboo.
        findViewById<BLTextView>(R.id.menuTv).setOnSingleClickListener { view ->
            val items = mutableListOf<String>()
            if (liveUserStatusModel.sitStatus == 1) {
                items.add(mActivity.getString(R.string.live_sdk_remove_wheat))
            }
            if (basicInfo.isLiveOut) {
                items.add(mActivity.getString(R.string.live_sdk_remove_block))
            } else {
                items.add(mActivity.getString(R.string.live_sdk_block))
            }
            if (basicInfo.isGroupForbid) {
                items.add(mActivity.getString(R.string.live_sdk_remove_taboo))
            } else {
                items.add(mActivity.getString(R.string.live_sdk_taboo))
            }

            XPopup.Builder(mActivity)
                .atView(view)
                .asAttachList(items.toTypedArray(), null
                ) { position, s ->
                    if (s == mActivity.getString(R.string.live_sdk_remove_wheat)) {
                        // Seat removal needs the apply id. With no applyInfo the tap does nothing.
                        liveUserStatusModel.applyInfo?.id?.apply {
                            showRemoveWheatConfirm(basicInfo.nickname,this)
                        }
                    } else if (s == mActivity.getString(R.string.live_sdk_block)) {
                        showBlockConfirm(basicInfo.nickname, liveUserStatusModel.uid)
                    } else if (s == mActivity.getString(R.string.live_sdk_taboo)) {
                        showTabooConfirm(basicInfo.nickname, liveUserStatusModel.uid)
                    } else if (s == mActivity.getString(R.string.live_sdk_remove_block)) {
                        // Removing a block or a taboo skips the confirmation step and sends the
                        // request at once.
                        removeBlock(liveUserStatusModel.uid)
                    } else if (s == mActivity.getString(R.string.live_sdk_remove_taboo)) {
                        removeTaboo(liveUserStatusModel.uid)
                    }
                }
                .show()
        }

        findViewById<TextView>(R.id.tvReport).setOnSingleClickListener {
            LiveSdk.sdkInterface.openReport(mActivity, LiveRoomDialogHelper.roomId())
        }

        // Closing the card does not cancel a request already sent. Its callback can still toast
        // and call dismiss later.
        findViewById<ImageView>(R.id.ivClose).setOnSingleClickListener { dismiss() }
    }

    /**
     * The layout must define every view id looked up in onCreate.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.live_sdk_dailog_audience_info
    }
}
