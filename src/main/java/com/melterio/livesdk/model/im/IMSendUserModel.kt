package com.melterio.livesdk.model.im

/**
 * IM 消息的发送者。role 为 "host"（主播）、"speaker"（麦上）或普通观众。
 */
data class IMSendUserModel(
    var uid: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var role: String = "",
    var levelImage: String? = null,
    var frameImage: String? = null
) : java.io.Serializable
