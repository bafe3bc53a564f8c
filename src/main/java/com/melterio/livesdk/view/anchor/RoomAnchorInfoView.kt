/*
 * A ConstraintLayout that shows a live room's host avatar, title, popularity, online count and mic
 * icon, kept current from a LiveViewModel's LiveData. The layout is inflated at construction, and
 * setViewModel must then be called to attach observers scoped to the given activity's lifecycle.
 * Room-info changes rebind every field and both click handlers, popularity changes refresh only
 * the two counters, and mic changes swap the icon.
 */
package com.melterio.livesdk.view.anchor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.LiveViewModel
import com.melterio.livesdk.R
import com.melterio.livesdk.dialog.NoticeDialog
import com.melterio.livesdk.dialog.OnlineUserListDialog
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.model.im.IMRoomPopularityModel

class RoomAnchorInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    init {
        // Attaching to this view puts the inflated children under it, so the later findViewById
        // calls on this view can find them.
        LayoutInflater.from(context).inflate(R.layout.live_sdk_room_anchor_info_view, this, true)
    }

    /**
     * Each call registers three more observers, and nothing here removes them; they stop with the
     * activity's lifecycle.
     */
    fun setViewModel(activity: FragmentActivity, liveViewModel: LiveViewModel) {
        val view = this
        liveViewModel.imRoomInfoModel.observe(activity, object : Observer<IMRoomInfoModel> {
            override fun onChanged(value: IMRoomInfoModel) {
                bindRoomInfo(view, activity, value)
            }
        })
        liveViewModel.imRoomPopularityModel.observe(activity,
            Observer<IMRoomPopularityModel> { value ->
                updatePopularity(view, value)
            }
        )
        liveViewModel.openMic.observe(activity) {
            updateMicState(view, it)
        }
    }

    /**
     * True shows the star symbol and false shows the closed-mic icon on the same ImageView.
     */
    private fun updateMicState(view: RoomAnchorInfoView, it: Boolean) {
        if (it) {
            view.findViewById<ImageView>(R.id.teacher_mic).setImageResource(R.drawable.live_room_teacher_star_symbol)
        } else {
            view.findViewById<ImageView>(R.id.teacher_mic).setImageResource(R.drawable.live_room_seat_mic_close)
        }
    }

    private fun updatePopularity(
        view: RoomAnchorInfoView,
        model: IMRoomPopularityModel
    ) {
        // Both counts are turned into strings before formatting here, while bindRoomInfo passes
        // the model values as they are.
        view.findViewById<TextView>(R.id.tvPopularity)
            .setText(
                view.context.getString(
                    R.string.live_popularity_count,
                    model.popularity.toString()
                )
            )
        view.findViewById<BLTextView>(R.id.peopleNumTv).setText(
            view.context.getString(
                R.string.live_online_count,
                model.onlineNum.toString()
            )
        )
    }

    private fun bindRoomInfo(
        view: RoomAnchorInfoView,
        activity: FragmentActivity,
        model: IMRoomInfoModel
    ) {
        LiveSdk.sdkInterface.loadImage(
            view.findViewById<ImageView>(R.id.ivAvatar),
            model.hostInfo.avatar,
            R.drawable.live_default_avatar
        )
        view.findViewById<TextView>(R.id.tvName).setText(model.title)
        view.findViewById<TextView>(R.id.tvPopularity)
            .setText(
                activity.getString(
                    R.string.live_popularity_count,
                    model.popularity
                )
            )
        view.findViewById<BLTextView>(R.id.peopleNumTv)
            .setText(activity.getString(R.string.live_online_count, model.onlineNum))
        // The listener is set again on each room-info change, so the dialog shows the announcement
        // from the latest model.
        view.findViewById<BLTextView>(R.id.tvNotice).setOnSingleClickListener {
            XPopup.Builder(activity)
                .atView(view.findViewById<BLTextView>(R.id.tvNotice))
                .hasShadowBg(false)
                .asCustom(NoticeDialog(activity, model.announcement))
                .show()
        }
        // The captured model is the latest room info, so popularity updates alone do not change
        // what the online-user dialog receives.
        view.findViewById<BLTextView>(R.id.peopleNumTv).setOnSingleClickListener {
            OnlineUserListDialog.show(activity, model)
        }
    }


}
