package com.melterio.livesdk.model.im

/**
 * 直播间信息（进房时由 IM 下发）。forbidType 为 "off" 表示未禁言。
 */
data class IMRoomInfoModel(
    var id: String = "",
    var uid: String = "",
    var liveId: String = "",
    var imGroupId: String = "",
    var title: String = "",
    var announcement: String = "",
    var isAnchor: Boolean = false,
    var isVideoLive: Boolean = false,
    var isPaidCall: Boolean = false,
    var forbidType: String = "off",
    var vocFreeTime: Int = 0,
    var popularity: String = "",
    var onlineNum: String = "",
    var hostInfo: HostInfo = HostInfo(),
    var voc: Voc = Voc()
) : IIMBaseModel() {

    data class HostInfo(
        var uid: String = "",
        var nickname: String = "",
        var avatar: String = "",
        var isFollow: Boolean = false
    ) : java.io.Serializable

    data class Voc(var conf: Conf = Conf()) : java.io.Serializable

    /** 连麦价格（每分钟）。 */
    data class Conf(var vocMinutePrice: String = "0") : java.io.Serializable
}
