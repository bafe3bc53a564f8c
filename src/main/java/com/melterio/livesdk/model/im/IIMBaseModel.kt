package com.melterio.livesdk.model.im

/**
 * 直播间 IM 消息体的基类：每条消息都带着发送者。
 */
abstract class IIMBaseModel : java.io.Serializable {
    var imSendUserModel: IMSendUserModel = IMSendUserModel()
}
