/*
 * Binds the shared header of a chat message row: the sender's avatar, nickname, and either a role
 * badge or a level icon. It also makes the avatar and name open a profile dialog. After that it
 * passes the holder and item to bind, so subclasses add their own content. Subclass layouts must
 * contain ivAvatar, tvName, ivRole and ivLevel as the view types cast below.
 */
package com.melterio.livesdk.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.dialog.AnchorInfoDialog
import com.melterio.livesdk.dialog.AudienceInfoDialog
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.im.IIMBaseModel
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

abstract class BaseItem<T : IIMBaseModel>(val activity: FragmentActivity) : LayoutItemBinder<T>() {

    /**
     * If there is no room info, nothing happens. A click on the host opens the host's info only
     * for a viewer who is not the anchor, so the anchor tapping themselves gets no dialog. A click
     * on anyone else opens the audience dialog.
     */
    private fun showUserProfile(imBaseModel: T) {
        val roomInfo = LiveRoomManager.roomInfoModel ?: return
        val uid = roomInfo.hostInfo?.uid
        // If hostInfo is null, uid is null, so this check fails for any sender with a uid, and the
        // audience dialog opens instead.
        if (uid == imBaseModel.imSendUserModel.uid) {
            if (!roomInfo.isAnchor) {
                AnchorInfoDialog.getAnchorInfo(activity, roomInfo.uid)//获取观众主播信息
            }
        } else {
            AudienceInfoDialog.show(activity, imBaseModel.imSendUserModel.uid)//显示观众信息
        }
    }

    override fun onBindViewHolder(holder: RViewHolder, item: T) {
        val ivAvatar = holder.getView(R.id.ivAvatar) as ImageView
        val tvName = holder.getView(R.id.tvName) as TextView
        val ivRole = holder.getView(R.id.ivRole) as ImageView
        val ivLevel = holder.getView(R.id.ivLevel) as ImageView

        item.imSendUserModel.let {
            LiveSdk.sdkInterface.loadImageUrl(ivAvatar, it.avatar, R.drawable.live_default_avatar)
            tvName.text = it.nickname
            // The level icon is hidden first because holders are reused. Only the else branch can
            // show it again.
            ivLevel.visibility = View.GONE
            // For example, role "speaker" shows the seat-up badge and leaves the level hidden. An
            // unknown role hides the badge and shows the level only if there is a levelImage.
            when (item.imSendUserModel.role) {
                "host" -> {
                    ivRole.visibility = View.VISIBLE
                    ivLevel.visibility = View.GONE
                    ivRole.setImageResource(R.drawable.live_user_symbol_host)
                }
                "speaker" -> {
                    ivRole.visibility = View.VISIBLE
                    ivRole.setImageResource(R.drawable.live_user_symbol_seat_up)
                }
                else -> {
                    ivRole.visibility = View.GONE
                    it.levelImage?.let {
                        ivLevel.visibility = View.VISIBLE
                        LiveSdk.sdkInterface.loadImage(ivLevel, it, 0)
                    }
                }
            }

        }
        // The avatar uses a plain click listener, while the name uses setOnSingleClickListener.
        ivAvatar.setOnClickListener { showUserProfile(item) }
        tvName.setOnSingleClickListener {
            showUserProfile(item)
        }
        // bind runs last, so subclass code can change the shared views set above.
        bind(holder, item)
    }
}
