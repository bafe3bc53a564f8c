package com.melterio.livesdk.model.call

/** 连麦前的状态：是否开放视频连麦及价格；uid 为要连麦的老师。 */
data class CallStateModel(
    var uid: String = "",
    var isOpenVideoCall: Boolean = false,
    var vocMinutePrice: String = "",
    var videoMinutePrice: String = "",
    var status: String = ""
)

/** 连麦前的提示弹窗。 */
data class CallTipPopModel(
    var title: String = "",
    var msg: String = "",
    var isShow: Boolean = false
)

/** 剩余可连麦信息。 */
data class RemainInfoModel(
    var vocMinutePrice: String = "",
    var remainMinutes: Int = 0,
    var coinNum: String = ""
)

/** 最近一次连麦。 */
data class VocRecentCallInfoModel(
    var vocRoomId: String = "",
    var uid: String = "",
    var status: String = ""
)
