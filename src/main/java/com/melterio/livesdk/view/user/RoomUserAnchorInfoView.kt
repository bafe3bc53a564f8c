package com.melterio.livesdk.view.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.LiveViewModel
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.im.IMRoomInfoModel

/**
 * 用户端主播信息：主播头像、昵称、直播标题、人气和在线人数。点头像看主播资料，点公告看公告，
 * 未关注时可关注主播。
 */
class RoomUserAnchorInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.live_sdk_room_user_anchor_info_view, this, true)
    }

    fun setViewModel(activity: FragmentActivity, liveViewModel: LiveViewModel) {
        liveViewModel.imRoomInfoModel.observe(activity) { bindRoomInfo(activity, it) }
        liveViewModel.imRoomPopularityModel.observe(activity) {
            setPopularity(it.popularity.toString(), it.onlineNum.toString())
        }
    }

    private fun bindRoomInfo(activity: FragmentActivity, room: IMRoomInfoModel) {
        LiveSdk.sdkInterface.loadCircleImageUrl(findViewById(R.id.avatarIv), room.hostInfo.avatar, R.drawable.live_default_avatar)
        findViewById<TextView>(R.id.nameTv).text = room.hostInfo.nickname
        findViewById<TextView>(R.id.titleTv).text = room.title
        setPopularity(room.popularity, room.onlineNum)
        findViewById<android.view.View>(R.id.avatarIv).setOnSingleClickListener(ShowAnchorInfoAction(activity))
        findViewById<TextView>(R.id.tvNotice).setOnSingleClickListener(ShowNoticeAction(activity, this, room))
        val followTv = findViewById<TextView>(R.id.followTv)
        followTv.visibility = if (room.hostInfo.isFollow) GONE else VISIBLE
        followTv.setOnSingleClickListener {
            LiveController.apiViewModel.follow(room.hostInfo.uid) {
                if (it.isSuccess) {
                    room.hostInfo.isFollow = true
                    followTv.visibility = GONE
                    LiveSdk.sdkInterface.showToast(context.getString(R.string.live_follow_success))
                }
            }
        }
    }

    private fun setPopularity(popularity: String, onlineNum: String) {
        findViewById<TextView>(R.id.tvPopularity).text = context.getString(R.string.live_popularity_count, popularity)
        findViewById<TextView>(R.id.tvNum).text = context.getString(R.string.live_online_count, onlineNum)
    }
}
