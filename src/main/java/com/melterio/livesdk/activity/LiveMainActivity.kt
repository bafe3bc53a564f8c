package com.melterio.livesdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.melterio.livesdk.LiveViewModel
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.ImController
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.helper.ImLiveMsgDealHelper
import com.melterio.livesdk.item.CeremonyItem
import com.melterio.livesdk.item.EnterTipItem
import com.melterio.livesdk.item.FollowItem
import com.melterio.livesdk.item.ImageItem
import com.melterio.livesdk.item.InviteRewardItem
import com.melterio.livesdk.item.RecommendCourseItem
import com.melterio.livesdk.item.RecommendServerItem
import com.melterio.livesdk.item.RewardCoinItem
import com.melterio.livesdk.item.ShareItem
import com.melterio.livesdk.item.SystemBroadcastItem
import com.melterio.livesdk.item.TextItem
import com.melterio.livesdk.item.WarningItem
import com.melterio.livesdk.model.ImMessageModel
import com.melterio.livesdk.model.im.IMCeremonyModel
import com.melterio.livesdk.model.im.IMClassModel
import com.melterio.livesdk.model.im.IMEnterTipModel
import com.melterio.livesdk.model.im.IMEnterWarningModel
import com.melterio.livesdk.model.im.IMFollowCardModel
import com.melterio.livesdk.model.im.IMImageModel
import com.melterio.livesdk.model.im.IMRewardCardModel
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.model.im.IMSeatListModel
import com.melterio.livesdk.model.im.IMSendUserModel
import com.melterio.livesdk.model.im.IMServerCardModel
import com.melterio.livesdk.model.im.IMShareModel
import com.melterio.livesdk.model.im.IMSystemBroadcastModel
import com.melterio.livesdk.model.im.IMTextModel
import com.melterio.livesdk.model.im.IMUserRewardCoinModel
import com.melterio.livesdk.view.live.RoomMsgView

/**
 * 直播间页面的基类：保存本场的房间信息、麦位和自己的身份，随 IM 消息更新；
 * 收到的消息交给 ImLiveMsgDealHelper 分发（公屏、弹窗、视图模型）。打开时 intent 带 "live_id"。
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

    /** 本页的直播间视图模型，各视图观察它。 */
    val liveViewModel: LiveViewModel by lazy { ViewModelProvider(this)[LiveViewModel::class.java] }

    private val imListener = ImController.OnMessageListener { onImMessage(it) }

    fun getSeatModel(): IMSeatListModel? = seatListModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveId = intent.getStringExtra("live_id") ?: ""
        LiveRoomManager.liveViewModel = liveViewModel
        ImController.addMessageListener(imListener)
    }

    /** 公屏上各类消息的条目。 */
    fun setupRoomMsgView(msgView: RoomMsgView) {
        msgView.adapter.register(IMTextModel::class.java, TextItem(this))
        msgView.adapter.register(IMEnterTipModel::class.java, EnterTipItem(this))
        msgView.adapter.register(IMEnterWarningModel::class.java, WarningItem(this))
        msgView.adapter.register(IMUserRewardCoinModel::class.java, RewardCoinItem(this))
        msgView.adapter.register(IMRewardCardModel::class.java, InviteRewardItem(this))
        msgView.adapter.register(IMImageModel::class.java, ImageItem(this))
        msgView.adapter.register(IMShareModel::class.java, ShareItem(this))
        msgView.adapter.register(IMFollowCardModel::class.java, FollowItem(this) {})
        msgView.adapter.register(IMClassModel::class.java, RecommendCourseItem(this))
        msgView.adapter.register(IMServerCardModel::class.java, RecommendServerItem(this))
        msgView.adapter.register(IMCeremonyModel::class.java, CeremonyItem(this))
        msgView.adapter.register(IMSystemBroadcastModel::class.java, SystemBroadcastItem())
    }

    /** 房间信息和麦位消息先记下，再分发（有公屏时）。 */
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
        findViewById<RoomMsgView>(R.id.roomMsgView)?.let {
            ImLiveMsgDealHelper.dealMsg(this, liveViewModel, message, it)
        }
    }

    override fun onDestroy() {
        ImController.removeMessageListener(imListener)
        mIMRoomInfoModel?.let { ImController.exitRoom(it.imGroupId) }
        if (LiveController.mIMRoomInfoModel === mIMRoomInfoModel) {
            LiveController.clear()
        }
        if (LiveRoomManager.liveViewModel === liveViewModel) {
            LiveRoomManager.liveViewModel = null
        }
        super.onDestroy()
    }
}
