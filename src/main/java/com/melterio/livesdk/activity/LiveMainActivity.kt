package com.melterio.livesdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.LiveViewModel
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.ImController
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.helper.ImLiveMsgDealHelper
import com.melterio.livesdk.http.getSlideLiveRoomInfoApiCall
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
import kotlinx.coroutines.launch

/**
 * 直播间页面的基类：保存本场的房间信息、麦位和自己的身份，随 IM 消息更新；
 * 收到的消息交给 ImLiveMsgDealHelper 分发（公屏、弹窗、视图模型）。打开时 intent 带 "live_id"，
 * 按它请求房间，进房时的内容（房间信息、麦位、公屏消息）像 IM 消息一样交给本页。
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

    /** 本页是否主播端。 */
    protected open val isAnchorPage: Boolean get() = false

    fun getSeatModel(): IMSeatListModel? = seatListModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveId = intent.getStringExtra("live_id") ?: ""
        LiveRoomManager.liveViewModel = liveViewModel
        ImController.addMessageListener(imListener)
        loadRoom()
    }

    /**
     * 按 live_id 请求房间；先交房间信息，再交麦位和公屏消息。发消息的身份取宿主当前的用户
     * （主播端为 "host"）。
     * 请求失败时提示服务端的信息，页面留空。
     */
    private fun loadRoom() {
        lifecycleScope.launch {
            val result = getSlideLiveRoomInfoApiCall(liveId)
            val room = result.data
            val roomInfo = room?.roomInfo
            if (!result.isSuccess || roomInfo == null) {
                LiveSdk.sdkInterface.showToast(result.msg ?: "")
                return@launch
            }
            roomInfo.isAnchor = isAnchorPage
            userInfo = IMSendUserModel(LiveSdk.sdkInterface.userId, LiveSdk.sdkInterface.userName,
                role = if (isAnchorPage) "host" else "")
            onImMessage(ImMessageModel(IMRoomInfoModel::class.java.simpleName, roomInfo, roomInfo.imGroupId))
            room.seatList?.let { onImMessage(ImMessageModel(IMSeatListModel::class.java.simpleName, it, roomInfo.imGroupId)) }
            room.msgList.forEach { onImMessage(ImController.parseMessage(it, roomInfo.imGroupId)) }
        }
    }

    /** 本页的公屏；接上之前收到的消息先存着。 */
    private var roomMsgView: RoomMsgView? = null
    private val pendingMessages = ArrayList<ImMessageModel>()

    /** 公屏上各类消息的条目；接上公屏后分发之前存着的消息。 */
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
        roomMsgView = msgView
        pendingMessages.forEach { ImLiveMsgDealHelper.dealMsg(this, liveViewModel, it, msgView) }
        pendingMessages.clear()
    }

    /** 房间信息和麦位消息先记下，再分发（公屏还没接上时先存着）。 */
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
        val msgView = roomMsgView
        if (msgView == null) {
            pendingMessages.add(message)
        } else {
            ImLiveMsgDealHelper.dealMsg(this, liveViewModel, message, msgView)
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
