package com.melterio.livesdk.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melterio.livesdk.R
import com.melterio.livesdk.view.live.RoomMsgView
import com.melterio.livesdk.view.user.RoomBottomAudienceView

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

    /** 每页是一场直播的界面；目前只有当前这一场。公屏和底栏接到本页的视图模型。 */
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
            activity.setupRoomMsgView(page.findViewById<RoomMsgView>(R.id.roomMsgView))
            page.findViewById<RoomBottomAudienceView>(R.id.roomBottomView).setViewModel(activity, activity.liveViewModel)
        }

        override fun getItemCount(): Int = 1
    }
}
