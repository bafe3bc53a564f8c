package com.melterio.livesdk.view.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.LiveViewModel
import com.melterio.livesdk.R
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.ext.showNotice

/**
 * 用户端右侧菜单：分享直播间（交给宿主的分享），退出直播间。
 */
class RoomRightMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.live_sdk_room_right_menu_view, this, true)
    }

    fun setViewModel(activity: FragmentActivity, liveViewModel: LiveViewModel) {
        findViewById<View>(R.id.ivExitRoom).setOnSingleClickListener { activity.finish() }
        liveViewModel.imRoomInfoModel.observe(activity) { room ->
            findViewById<View>(R.id.ivShare).setOnSingleClickListener {
                showNotice("liveroom_share", "直播间_分享")
                LiveSdk.sdkInterface.shareLive(activity, room)
            }
        }
    }
}
