package com.melterio.livesdk.activity

import android.content.Intent
import android.os.Bundle
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.ImController
import com.melterio.livesdk.model.ImMessageModel
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.service.LiveService
import com.melterio.livesdk.view.anchor.RoomAnchorInfoView
import com.melterio.livesdk.view.anchor.RoomAnchorRightMenuView
import com.melterio.livesdk.view.anchor.RoomAnchorWheatView
import com.melterio.livesdk.view.live.RoomMsgView

/**
 * 主播（老师）端直播间。打开时 intent 带 "live_id"。推流引擎在这里不推流。
 * 主播信息栏（公告、在线用户）和麦位观察本页的视图模型，公屏显示 IM 消息；
 * 房间信息到了，右侧菜单接上分享和关闭房间（暂离时走 [leaveRoom]）。
 */
class TeacherLiveMainActivity : LiveMainActivity() {

    override val isAnchorPage: Boolean get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_sdk_activity_teacher_live_main)
        setupRoomMsgView(findViewById<RoomMsgView>(R.id.roomMsgView))
        findViewById<RoomAnchorInfoView>(R.id.anchorInfoView).setViewModel(this, liveViewModel)
        findViewById<RoomAnchorWheatView>(R.id.roomAnchorWheatView).setViewModel(this, liveViewModel)
        startService(Intent(this, LiveService::class.java))
    }

    override fun onDestroy() {
        stopService(Intent(this, LiveService::class.java))
        super.onDestroy()
    }

    override fun onImMessage(message: ImMessageModel) {
        val firstRoomInfo = message.msgModel is IMRoomInfoModel && mIMRoomInfoModel == null
        super.onImMessage(message)
        if (firstRoomInfo) {
            findViewById<RoomAnchorRightMenuView>(R.id.roomRightMenuView)
                .setData(this, message.msgModel as IMRoomInfoModel, LeaveRoomAction(this))
        }
    }

    /** 下播离开：退出房间群组，停掉直播服务，关闭页面。 */
    fun leaveRoom() {
        mIMRoomInfoModel?.let { ImController.exitRoom(it.imGroupId) }
        stopService(Intent(this, LiveService::class.java))
        finish()
    }
}
