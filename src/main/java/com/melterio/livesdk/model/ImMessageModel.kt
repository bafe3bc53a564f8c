package com.melterio.livesdk.model

/**
 * 一条收到的 IM 消息：msgType 是消息类型，msgModel 是按类型解析出的消息体。
 * isChatMsg 表示来自单聊（而非直播间群组）。
 */
data class ImMessageModel(
    var msgType: String = "",
    var msgModel: Any? = null,
    var groupId: String = "",
    var isChatMsg: Boolean = false
) {
    /** 消息体解析成功才有效。 */
    val isValidMsg: Boolean
        get() = msgModel != null
}
