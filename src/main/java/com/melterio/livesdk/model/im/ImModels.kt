package com.melterio.livesdk.model.im

/** 文字消息。 */
data class IMTextModel(var text: String = "") : IIMBaseModel()

/** 图片消息：发送时只有本地路径，收到时带缩略图和大图。 */
data class IMImageModel(var path: String = "") : IIMBaseModel() {
    var thumb: Image = Image()
    var large: Image = Image()

    data class Image(var url: String = "", var width: Int = 0, var height: Int = 0) : java.io.Serializable
}

/** 用户进房提示。 */
data class IMEnterTipModel(var isRobot: Boolean = false) : IIMBaseModel()

/** 进房时的文明公约提示。 */
data class IMEnterWarningModel(
    var msg: String = "",
    var isShowLiveCivilizedPledge: Boolean = false
) : IIMBaseModel()

/** 关注主播卡片。 */
data class IMFollowCardModel(
    var title: String = "",
    var msg: String = "",
    var isFollow: Boolean = false
) : IIMBaseModel()

/** 打赏邀请卡片。 */
data class IMRewardCardModel(var title: String = "", var msg: String = "") : IIMBaseModel()

/** 分享直播间卡片。 */
data class IMShareModel(
    var button: String = "",
    var hot: String = "",
    var popularCount: String = ""
) : IIMBaseModel()

/** 活动消息。 */
data class IMActivityModel(var title: String = "", var url: String = "") : IIMBaseModel()

/** 系统广播。 */
data class IMSystemBroadcastModel(var msg: String = "") : IIMBaseModel()

/** 频道广播（跑马灯）。 */
data class IMChannalBroadcastModel(
    var msg: String = "",
    var roomId: String = "",
    var uid: String = "",
    /** 点击广播的跳转：actionContent 为 JSON，其中 "data" 是带房间 id 的 JSON 字符串。 */
    var protocol: Protocol = Protocol()
) : IIMBaseModel() {
    data class Protocol(var action: String = "", var actionContent: com.google.gson.JsonObject? = null)
}

/** 年度盛典广播。 */
data class IMAnnualFestivalModel(var msg: String = "") : IIMBaseModel()

/** 典礼（抢红包类）消息。 */
data class IMCeremonyModel(var id: String = "", var title: String = "", var msg: String = "") : IIMBaseModel()

/** 直播间人气与在线人数。 */
data class IMRoomPopularityModel(var popularity: Int = 0, var onlineNum: Int = 0) : IIMBaseModel()

/** 用户上麦提示音。 */
class IMLiveSitDownTipModel : IIMBaseModel()

/** 主播邀请上麦。 */
data class IMInviteSitModel(var id: String = "", var msg: String = "") : IIMBaseModel()

/** 免费连麦时长用完的弹窗。 */
data class IMCallTipsPopModel(var title: String = "", var msg: String = "") : IIMBaseModel()

/** 余额不足。 */
data class IMMoneyNotEnoughModel(var msg: String = "", var content: String = "", var coinNum: String = "") : IIMBaseModel()

/** 付费连麦结束。 */
data class IMPaidConnectModel(var msg: String = "", var duration: Int = 0, var coin: String = "") : IIMBaseModel()

/** 轻提示。 */
data class IMToastMsgModel(var msg: String = "") : IIMBaseModel()

/** 弹窗提示。 */
data class IMAlertMsgModel(var msg: String = "") : IIMBaseModel()

/** 用户余额变化。 */
data class IMUserCoinModel(var coinNum: String = "") : IIMBaseModel()

/** 被踢出直播间。 */
data class IMKickOutModel(var msg: String = "") : IIMBaseModel()

/** 连麦已接通（在别处接通，当前页面关闭）。 */
data class IMVocConnectedModel(var id: String = "") : IIMBaseModel()

/** 打开通知的引导。 */
data class OpenNotificationModel(var avatar: String = "", var name: String = "") : IIMBaseModel()

/** 直播间推荐课程。 */
data class IMClassModel(
    var id: String = "",
    var title: String = "",
    var detailUrl: String = "",
    var finialPrice: String = "",
    var restNum: Int = 0,
    var startAt: String = "0",
    var tags: List<String> = emptyList(),
    var isRec: Boolean = false
) : IIMBaseModel()

/** 直播间商品。 */
data class IMGoodsModel(
    var id: String = "",
    var title: String = "",
    var image: String = "",
    var icon: String = "",
    var infoUrl: String = "",
    var detailUrl: String = "",
    var finalPrice: String = "",
    var orderNum: Int = 0,
    var recSort: Int = 0,
    /** 1 表示已推荐。 */
    var isRec: Int = 0
) : IIMBaseModel()

/** 直播间礼物 / 打赏消息。select 只在礼物面板里使用。 */
data class IMUserRewardCoinModel(
    var id: String = "",
    var name: String = "",
    var icon: String = "",
    var coin: String = "",
    var description: String = "",
    var animationResourceUrl: String = "",
    var select: Boolean = false,
    /** 赠送成功后记下的订单号 */
    var orderId: String = ""
) : IIMBaseModel()

/** 麦位上的用户（空麦位也用它占位）。 */
data class IMOutSitModel(
    var uid: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var levelImage: String? = null,
    var isMicOpen: Boolean = true,
    /** 头像框 */
    var frameImage: String? = null,
    /** 免费连麦时长（秒） */
    var freeTime: Int = 0,
    /** 上麦时间（秒级时间戳） */
    var sittingAt: Long = 0
) : IIMBaseModel()

/** 麦位列表。 */
data class IMSeatListModel(
    var list: List<IMOutSitModel> = emptyList(),
    var sitUserList: List<IMOutSitModel> = emptyList(),
    var sittingNumber: Int = 0,
    var seatApplyId: String = "",
    /** 当前用户在麦上（连麦中）。 */
    var isContinuousWheat: Boolean = false,
    /** 当前用户在排麦队列里。 */
    var isInSeatQueue: Boolean = false
) : IIMBaseModel()

/** 打赏排行。 */
data class IMRewardListModel(var list: List<RewardRankingModel> = emptyList()) : IIMBaseModel() {
    data class RewardRankingModel(
        var uid: String = "",
        var nickname: String = "",
        var avatar: String = "",
        var frameImage: String? = null,
        var levelImage: String? = null,
        var sex: Int = 0,
        var coin: String = "",
        var isSecret: Boolean = false
    ) : java.io.Serializable
}

/** 直播结束，附推荐老师。 */
data class IMOverLiveModel(var list: List<RecommendTeacherModel> = emptyList()) : IIMBaseModel() {
    data class RecommendTeacherModel(
        var uid: String = "",
        var name: String = "",
        var avatar: String = "",
        var newCover: String = "",
        var roomId: String = ""
    ) : java.io.Serializable
}

/** 推荐服务卡片。 */
data class IMServerCardModel(
    var id: String = "",
    var name: String = "",
    var intro: String = "",
    var detailUrl: String = "",
    var price: String = "",
    var originalPrice: String = "",
    var discountTag: String = "",
    var coupon: Coupon? = null,
    var commentCount: String = "",
    var feedbackRate: String = "",
    var givingVoc: Int = 0,
    var serverDays: Int = 0,
    var serviceReport: Int = 0,
    var isDiscount: Boolean = false
) : IIMBaseModel() {
    /** 服务可用的优惠券；couponAmount 为券面金额。 */
    data class Coupon(var couponAmount: String = "") : java.io.Serializable
}

/** 用户拨打连麦（语音 / 视频）的指令。 */
data class IMUserVocCallInstructModel(
    var id: String = "",
    var uid: String = "",
    var toUid: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var roomId: String = "",
    var status: String = "",
    var message: String = "",
    var vocMinutePrice: String = "",
    var isVideoCall: Boolean = false,
    var isTeacherTerminal: Boolean = false,
    var isFree: Boolean = false,
    var isDisable: Boolean = false,
    var isInsufficient: Boolean = false,
    var isLiving: Boolean = false,
    var isCall: Boolean = false
) : IIMBaseModel()

/** 私聊里的连麦邀请指令。 */
data class IMUpVocInstruct(var id: String = "", var uid: String = "", var status: String = "") : IIMBaseModel()

/** 付费咨询房间的服务（礼物打赏 / 下单）。 */
data class PayConsultRoomServerModel(
    var id: String = "",
    var name: String = "",
    var price: String = "",
    var thirdOrderId: String = "",
    var status: Int = 0
) : IIMBaseModel()
