package com.melterio.livesdk.model

/** 宿主 App 提供的基础数据。 */
data class AppDataModel(
    var appId: String = "",
    var channel: String = "",
    var version: String = "",
    var deviceId: String = ""
)

/** TRTC / IM 登录信息：imId 为 TRTC 的 sdkAppId。 */
data class LoginInfoModel(
    var imId: Int = 0,
    var userId: String = "",
    var userSig: String = ""
)

/** 主播（老师）资料。areaType 为 3、6、8、10 时用特殊样式展示。 */
data class AnchorInfoModel(
    var uid: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var jobTitle: String = "",
    var location: String = "",
    var year: String = "",
    var answerCount: String = "",
    var fans: Int = 0,
    var score: String = "",
    var tags: List<String> = emptyList(),
    var areaType: Int = 0,
    var isFollow: Boolean = false
)

/** 申请上麦的结果；sittingNumber 为当前排麦人数。 */
data class ApplySeatModel(var id: String = "", var msg: String = "", var sittingNumber: Int = 0)

/** 直播间广告位。 */
data class BannerModel(var image: String = "", var url: String = "", var title: String = "")

/** 黑名单用户。 */
data class BlackUserModel(var uid: String = "", var nickname: String = "", var avatar: String = "")

/** 老师发起连麦时创建的房间。 */
data class CreateRoomModel(var roomId: String = "", var fromUid: String = "")

/** 空列表占位。 */
data class EmptyModel(var text: String = "")

/** 直播列表里的一场直播。 */
data class LiveListInfoModel(
    var id: String = "",
    var uid: String = "",
    var title: String = "",
    var username: String = "",
    var cover: String = ""
)

/** 直播间里某个观众的状态。sitStatus：0 未上麦，1 已上麦，2 申请中。 */
data class LiveUserStatusModel(
    var uid: String = "",
    var sitStatus: Int = 0,
    var basicInfo: BasicInfo = BasicInfo(),
    var applyInfo: ApplyInfo? = null
) {
    data class BasicInfo(
        var nickname: String = "",
        var avatar: String = "",
        var frameImage: String = "",
        var levelImage: String = "",
        var sex: Int = 0,
        var care: Int = 0,
        var fans: Int = 0,
        var isGroupForbid: Boolean = false,
        var isLiveOut: Boolean = false
    )

    data class ApplyInfo(var id: String = "")
}

/** 在线观众。 */
data class OnlineUserModel(
    var uid: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var level: String = "",
    var newUserImg: String = "",
    var sex: Int = 0,
    var isCanInvite: Boolean = false
)

/**
 * 上下滑切换直播间时的房间信息。进房时 IM 下发的内容也在这里：房间信息 roomInfo、麦位 seatList，
 * 以及公屏上已有的消息 msgList（每条的 msgType 为消息体的类名，msgModel 为消息体，见 ImController.parseMessage）。
 */
data class SlideLiveRoomInfoModel(
    var id: String = "",
    var uid: String = "",
    var cover: String = "",
    var prevId: String = "",
    var nextId: String = "",
    var roomInfo: com.melterio.livesdk.model.im.IMRoomInfoModel? = null,
    var seatList: com.melterio.livesdk.model.im.IMSeatListModel? = null,
    var msgList: List<com.google.gson.JsonObject> = emptyList()
)

/** 老师的评价列表。 */
data class TeacherEvaluateModel(var list: List<EvaluateItem> = emptyList(), var total: Int = 0) {
    data class EvaluateItem(
        var nickname: String = "",
        var avatar: String = "",
        var content: String = "",
        var createAt: String = "",
        var score: Float = 0f
    )
}

/** 用户余额。 */
data class UserCoinModel(var coinNum: String = "")

/** 某个用户的音量。 */
data class UserVoiceModel(var userId: String = "", var volume: Int = 0) {
    /** 音量（0～100），同 volume */
    val voice: Int get() = volume
}

/** 推拉流参数。 */
data class ZegoStreamModel(
    var roomId: String = "",
    var streamId: String = "",
    var token: String = "",
    var userId: String = ""
)

/** 主播工具面板里的一项；forbidType 只对禁言工具有意义（"all" 全员禁言，"off" 未禁言）。 */
data class ToolsModel(
    var toolTypeEnum: com.melterio.livesdk.constant.ToolTypeEnum = com.melterio.livesdk.constant.ToolTypeEnum.MIC,
    var forbidType: String = "off"
)
