package com.melterio.livesdk.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melterio.livesdk.R
import com.melterio.livesdk.view.live.RoomMsgView
import com.melterio.livesdk.view.user.RoomAudienceWheatView
import com.melterio.livesdk.view.user.RoomBottomAudienceView
import com.melterio.livesdk.view.user.RoomRightMenuView
import com.melterio.livesdk.view.user.RoomUserAnchorInfoView

/**
 * 观众端直播间：竖向翻页，当前一页是本场直播（live_sdk_fragment_user_live_main）。
 * 打开时 intent 带 "live_id" 和观看任务时长 "watch_mission_duration"（秒）。
 */
class UserLiveMainActivity : LiveMainActivity() {

    var watchMissionDuration: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        watchMissionDuration = intent.getIntExtra("watch_mission_duration", 0)
        setContentView(R.layout.live_sdk_activity_user_live_main)
        findViewById<View>(R.id.roomTaskProgressView).visibility =
            if (watchMissionDuration > 0) View.VISIBLE else View.GONE
        val pager = findViewById<ViewPager2>(R.id.viewPager)
        pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        pager.adapter = RoomPageAdapter(this)
    }

    /** 每页是一场直播的界面；目前只有当前这一场。主播信息、公屏、麦位、底栏和右侧菜单接到本页的视图模型。 */
    private class RoomPageAdapter(private val activity: UserLiveMainActivity) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.live_sdk_fragment_user_live_main, parent, false)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = holder.itemView
            val liveViewModel = activity.liveViewModel
            activity.setupRoomMsgView(page.findViewById<RoomMsgView>(R.id.roomMsgView))
            page.findViewById<RoomUserAnchorInfoView>(R.id.anchorInfoView).setViewModel(activity, liveViewModel)
            page.findViewById<RoomAudienceWheatView>(R.id.roomAudienceWheatView).setViewModel(activity, liveViewModel)
            page.findViewById<RoomBottomAudienceView>(R.id.roomBottomView).setViewModel(activity, liveViewModel)
            page.findViewById<RoomRightMenuView>(R.id.roomRightMenuView).setViewModel(activity, liveViewModel)
        }

        override fun getItemCount(): Int = 1
    }
}
