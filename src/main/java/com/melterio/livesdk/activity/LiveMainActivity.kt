package com.melterio.livesdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melterio.livesdk.controller.ImController
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.model.ImMessageModel
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.model.im.IMSeatListModel
import com.melterio.livesdk.model.im.IMSendUserModel

/**
 * 直播间页面的基类：保存本场的房间信息、麦位和自己的身份，随 IM 消息更新。
 * 打开时 intent 带 "live_id"。
 */
open class LiveMainActivity : AppCompatActivity() {

    var liveId: String = ""
        private set

    /** 房间信息，IM 下发后才有。 */
    var mIMRoomInfoModel: IMRoomInfoModel? = null

    /** 麦位列表。 */
    var seatListModel: IMSeatListModel? = null

    /** 自己作为消息发送者的资料（role 随上下麦变化）。 */
    var userInfo: IMSendUserModel
        get() = LiveController.sendUserModel
        set(value) {
            LiveController.sendUserModel = value
        }

    private val imListener = ImController.OnMessageListener { onImMessage(it) }

    fun getSeatModel(): IMSeatListModel? = seatListModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveId = intent.getStringExtra("live_id") ?: ""
        ImController.addMessageListener(imListener)
    }

    /** 房间信息和麦位消息先记下，再交给子类。 */
    protected open fun onImMessage(message: ImMessageModel) {
        when (val model = message.msgModel) {
            is IMRoomInfoModel -> {
                mIMRoomInfoModel = model
                LiveController.mIMRoomInfoModel = model
                ImController.joinImGroup(model.imGroupId)
            }
            is IMSeatListModel -> {
                seatListModel = model
                LiveController.seatListModel = model
            }
        }
    }

    override fun onDestroy() {
        ImController.removeMessageListener(imListener)
        mIMRoomInfoModel?.let { ImController.exitRoom(it.imGroupId) }
        if (LiveController.mIMRoomInfoModel === mIMRoomInfoModel) {
            LiveController.clear()
        }
        super.onDestroy()
    }
}
