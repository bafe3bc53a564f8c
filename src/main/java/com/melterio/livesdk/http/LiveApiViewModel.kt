package com.melterio.livesdk.http

import android.content.Context
import com.melterio.livesdk.interfaces.LiveApiService
import com.melterio.livesdk.model.im.IMUserRewardCoinModel
import com.melterio.livesdk.model.AnchorInfoModel
import com.melterio.livesdk.model.OnlineUserModel
import com.melterio.livesdk.model.BlackUserModel
import com.melterio.livesdk.model.ApplySeatModel
import com.melterio.livesdk.model.CreateRoomModel
import com.melterio.livesdk.model.LiveUserStatusModel
import com.melterio.livesdk.model.TeacherEvaluateModel
import com.melterio.livesdk.model.UserCoinModel
import com.melterio.livesdk.model.im.IMClassModel
import com.melterio.livesdk.model.im.IMGoodsModel

/**
 * 直播间的接口：观众、麦位、关注、禁言、商品 / 课程推荐、礼物与打赏。
 * roomId 是房间 id，liveId 是本场直播 id。
 */
class LiveApiViewModel : BaseViewModel() {

    private val api: LiveApiService get() = HttpClient.create(LiveApiService::class.java)

    // ── 观众与麦位 ──

    fun getLiveUserStatus(roomId: String, uid: String, callBack: (HttpModel<LiveUserStatusModel>) -> Unit) =
        request({ api.getLiveUserStatus(roomId, uid) }, callBack)

    fun applySeat(roomId: String, liveId: String, callBack: (HttpModel<ApplySeatModel>) -> Unit) =
        request({ api.applySeat(roomId, liveId) }, callBack)

    fun removeSeatApply(roomId: String, liveId: String, applyId: String, callBack: (HttpModel<Any>) -> Unit) =
        request({ api.removeSeatApply(roomId, liveId, applyId) }, callBack)

    fun inviteToWheat(roomId: String, liveId: String, applyId: String, callBack: (HttpModel<Any?>) -> Unit) =
        request({ api.inviteToWheat(roomId, liveId, applyId) }, callBack)

    /** 拉黑（type 2）或禁言（type 3）的用户。 */
    fun getBlackList(roomId: String, type: Int, callBack: (HttpModel<HttpListModel<BlackUserModel>>) -> Unit) =
        request({ api.getBlackList(roomId, type) }, callBack)

    /** 直播间在线用户（第 page 页）。 */
    fun getOnlineUserList(roomId: String, page: Int, callBack: (HttpModel<HttpListModel<OnlineUserModel>>) -> Unit) =
        request({ api.getOnlineUserList(roomId, page) }, callBack)

    /** 把上麦申请 applyId 移出（isBlack 为 true 时同时拉黑）。 */
    fun removeWheat(roomId: String, liveId: String, applyId: String, isBlack: Boolean, callBack: (HttpModel<Any>) -> Unit) =
        request({ api.removeWheat(roomId, liveId, applyId, if (isBlack) 1 else 0) }, callBack)

    /** 让 applyId 下麦；role 是操作者身份，cause 是原因。 */
    fun downWheat(roomId: String, applyId: String, role: String, cause: String, callBack: (HttpModel<Any>) -> Unit) =
        request({ api.downWheat(roomId, applyId, role, cause) }, callBack)

    fun blockUser(roomId: String, liveId: String, uid: String, callBack: (HttpModel<Any>) -> Unit) =
        request({ api.blockUser(roomId, liveId, uid) }, callBack)

    fun removeBlock(roomId: String, uid: String, callBack: (HttpModel<Any>) -> Unit) =
        request({ api.removeBlock(roomId, uid) }, callBack)

    /** 对 uid 禁言（isTaboo 为 false 时解除）。 */
    fun setUserTaboo(roomId: String, liveId: String, groupId: String, uid: String, isTaboo: Boolean, callBack: (HttpModel<Any>) -> Unit) =
        request({ api.setUserTaboo(roomId, liveId, groupId, uid, if (isTaboo) 1 else 0) }, callBack)

    /** 全员禁言："all" 开，"off" 关。 */
    fun updateForbidType(roomId: String, forbidType: String, callBack: (HttpModel<Any>) -> Unit) =
        request({ api.updateForbidType(roomId, forbidType) }, callBack)

    /** 主播摄像头状态：1 关闭画面，0 打开。 */
    fun updateRoomStatus(roomId: String, cameraStatus: Int, callBack: (HttpModel<Any>) -> Unit) =
        request({ api.updateRoomStatus(roomId, cameraStatus) }, callBack)

    fun closeLive(liveId: String, callBack: (HttpModel<Any>) -> Unit) =
        request({ api.closeLive(liveId) }, callBack)

    /** 老师从观众资料卡发起连麦，创建房间。 */
    fun createRoom(uid: String, callBack: (HttpModel<CreateRoomModel>) -> Unit) =
        request({ api.createCallFormTeacher(uid) }, callBack)

    // ── 主播资料与关注 ──

    fun getAnchorInfo(teacherId: String, callBack: (HttpModel<AnchorInfoModel>) -> Unit) =
        request({ api.getAnchorInfo(teacherId) }, callBack)

    fun getTeacherEvaluateList(uid: String, page: Int, pageSize: Int, callBack: (HttpModel<TeacherEvaluateModel>) -> Unit) =
        request({ api.getTeacherEvaluateList(uid, page, pageSize) }, callBack)

    fun follow(uid: String, callBack: (HttpModel<Any>) -> Unit) =
        request({ api.follow(uid) }, callBack)

    fun follow(context: Context, uid: String, callBack: (HttpModel<Any>) -> Unit) = follow(uid, callBack)

    fun followAnchor(context: Context, uid: String, callBack: (HttpModel<Any>) -> Unit) = follow(uid, callBack)

    fun followUser(context: Context, uid: String, callBack: (HttpModel<Any>) -> Unit) = follow(uid, callBack)

    // ── 商品与课程 ──

    fun fetchShopList(roomId: String, callBack: (HttpModel<HttpListModel<IMGoodsModel>>) -> Unit) =
        request({ api.getShopList(roomId) }, callBack)

    fun getGoodsList(page: Int, uid: String, keyword: String, callBack: (HttpModel<HttpListModel<IMGoodsModel>>) -> Unit) =
        request({ api.getGoodsList(page, uid, keyword) }, callBack)

    /** 推荐 / 取消推荐商品：isRec 为 1（已推荐）时取消。 */
    fun recommendGoods(goodsId: String, isRec: Int, callBack: (HttpModel<Any>) -> Unit) =
        request({ api.recommendGoods(goodsId, if (isRec == 1) 0 else 1) }, callBack)

    fun loadClassList(page: Int, callBack: (HttpModel<HttpListModel<IMClassModel>>) -> Unit) =
        request({ api.getClassList(page) }, callBack)

    // ── 礼物与打赏 ──

    /** 下单后确认订单 thirdOrderId。 */
    fun confirmOrder(thirdOrderId: String, callBack: (HttpModel<Any>) -> Unit) =
        request({ api.consume(thirdOrderId) }, callBack)

    /** 订单 orderId 对应的礼物（gift 为礼物的 JSON）。 */
    fun giveGift(orderId: String, gift: String, callBack: (HttpModel<Any>) -> Unit) =
        request({ api.giveGift(orderId, gift) }, callBack)

    /** 查询 uid 的余额。 */
    fun sendGift(uid: String, callBack: (HttpModel<UserCoinModel>) -> Unit) =
        request({ api.getUserCoin(uid) }, callBack)

    /** 可打赏的礼物；失败时回调空列表。 */
    fun getRewardGiftType(callBack: (List<IMUserRewardCoinModel>) -> Unit) =
        request({ api.getRewardGiftType() }) {
            callBack(if (it.isSuccess) it.data?.list ?: emptyList() else emptyList())
        }

    /** 打赏主播；成功时回调打赏后的余额，失败时回调空字符串。 */
    fun sendReward(liveId: String, trailerId: String, receiveUid: String, coin: String, type_id: String, callBack: (String) -> Unit) =
        request({ api.sendReward(liveId, trailerId, receiveUid, coin, type_id) }) {
            callBack(if (it.isSuccess) it.data?.coinNum ?: "" else "")
        }

}
