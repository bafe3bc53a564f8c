package com.melterio.livesdk.activity

import android.content.Intent
import android.os.Bundle
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.ImController
import com.melterio.livesdk.service.LiveService
import com.melterio.livesdk.view.anchor.RoomAnchorInfoView
import com.melterio.livesdk.view.anchor.RoomAnchorWheatView
import com.melterio.livesdk.view.live.RoomMsgView

/**
 * 主播（老师）端直播间。打开时 intent 带 "live_id"。推流引擎在这里不推流。
 * 主播信息栏和麦位观察本页的视图模型，公屏显示 IM 消息。
 */
class TeacherLiveMainActivity : LiveMainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_sdk_activity_teacher_live_main)
        setupRoomMsgView(findViewById<RoomMsgView>(R.id.roomMsgView))
        findViewById<RoomAnchorInfoView>(R.id.anchorInfoView).setViewModel(this, liveViewModel)
        findViewById<RoomAnchorWheatView>(R.id.roomAnchorWheatView).setViewModel(this, liveViewModel)
        startService(Intent(this, LiveService::class.java))
    }

    /** 下播离开：退出房间群组，停掉直播服务，关闭页面。 */
    fun leaveRoom() {
        mIMRoomInfoModel?.let { ImController.exitRoom(it.imGroupId) }
        stopService(Intent(this, LiveService::class.java))
        finish()
    }
}
