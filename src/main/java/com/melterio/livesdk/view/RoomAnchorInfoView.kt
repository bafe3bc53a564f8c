/*
 * Shows a live room host's avatar, name, follow button, online and popularity counts, and a mic or
 * connection icon. setHostInfo binds an IMRoomInfoModel: taps on the avatar or name open the host
 * info dialog, and the follow button sends a follow request. updateCounts refreshes the two
 * counters afterwards. setOnlineStatus records an online flag that setMicStatus reads, so mic
 * changes are ignored while the host is offline.
 */
package com.melterio.livesdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.activity.LiveMainActivity
import com.melterio.livesdk.dialog.AnchorInfoDialog
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.http.LiveApiViewModel
import com.melterio.livesdk.model.im.IMRoomInfoModel

class RoomAnchorInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Shared by setOnlineStatus and setMicStatus. It starts true, so mic updates apply before any
     * status call.
     */
    private var online = true

    init {
        // Attaching to this view makes the layout's children reachable through this view's
        // findViewById calls.
        LayoutInflater.from(context).inflate(R.layout.live_sdk_room_anchor_info_view, this, true)
    }

    /**
     * Takes preformatted strings; no number formatting happens here.
     */
    fun updateCounts(onlineCount: String, popularityCount: String) {
        findViewById<TextView>(R.id.tvOnlineCount).text = onlineCount
        findViewById<TextView>(R.id.tvPopularity).text = popularityCount
    }

    fun setHostInfo(activity: LiveMainActivity, liveRoomInfoModel: IMRoomInfoModel) {
        val ivAvatar = findViewById<ImageView>(R.id.ivAvatar)
        ivAvatar.setOnSingleClickListener {
            AnchorInfoDialog.getAnchorInfo(activity, liveRoomInfoModel.uid)
        }

        val tvName = findViewById<TextView>(R.id.tvName)
        tvName.setOnSingleClickListener {
            AnchorInfoDialog.getAnchorInfo(activity, liveRoomInfoModel.uid)
        }

        val tvFollow = findViewById<BLTextView>(R.id.tvFollow)
        tvFollow.setOnSingleClickListener {
            // Requests a follow only when the host isn't already marked as followed.
            if (liveRoomInfoModel.hostInfo?.isFollow != true) {
                LiveApiViewModel().follow(liveRoomInfoModel.hostInfo.uid) {
                    if (it.isSuccess) {
                        // Marking the shared model and hiding the button means later taps send no
                        // repeat request.
                        liveRoomInfoModel.hostInfo.isFollow = true
                        findViewById<BLTextView>(R.id.tvFollow).visibility = View.GONE
                        LiveSdk.sdkInterface.showToast(this.context.getString(R.string.live_sdk_follow_success))
                    }
                }
            }
        }

        liveRoomInfoModel.hostInfo?.let {
            LiveSdk.sdkInterface.loadImage(
                ivAvatar,
                it.avatar,
                R.drawable.live_default_avatar
            )
            tvName.text = it.nickname
            // This only ever shows the button. For a followed host, its visibility is whatever the
            // layout sets.
            if (!it.isFollow) {
                tvFollow.visibility = View.VISIBLE
            }
        }

        findViewById<TextView>(R.id.tvPopularity).text = liveRoomInfoModel.popularity
        findViewById<TextView>(R.id.tvOnlineCount).text = liveRoomInfoModel.onlineNum
    }

    fun setMicStatus(isOpen: Boolean) {
        // While offline, mic changes are dropped so the reconnect icon set by setOnlineStatus
        // stays in place.
        if (online) {
            if (isOpen) {
                findViewById<ImageView>(R.id.teacher_mic).setImageResource(R.drawable.live_room_teacher_star_symbol)
            } else {
                findViewById<ImageView>(R.id.teacher_mic).setImageResource(R.drawable.live_room_seat_mic_close)
            }
        }
    }

    fun setOnlineStatus(isOnline: Boolean) {
        online = isOnline
        // Coming online resets the icon to the open-mic star even if the mic was last closed,
        // until the next setMicStatus call.
        if (isOnline) {
            findViewById<LottieAnimationView>(R.id.lavAnim).visibility = VISIBLE
            findViewById<ImageView>(R.id.teacher_mic).setImageResource(R.drawable.live_room_teacher_star_symbol)
        } else {
            findViewById<LottieAnimationView>(R.id.lavAnim).visibility = GONE
            findViewById<ImageView>(R.id.teacher_mic).setImageResource(R.drawable.live_room_seat_mic_reconnect)
        }
    }

}
