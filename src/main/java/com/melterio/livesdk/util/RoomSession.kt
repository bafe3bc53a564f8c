package com.melterio.livesdk.util

/**
 * 当前所在的直播 / 连麦房间。
 */
object RoomSession {

    var roomId: String? = null
        private set

    fun isInRoom(): Boolean = roomId != null

    fun enterRoom(roomId: String) {
        this.roomId = roomId
    }

    fun leaveRoom() {
        roomId = null
    }
}
