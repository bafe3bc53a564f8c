package com.melterio.livesdk.dialog

import com.melterio.livesdk.controller.LiveController

/**
 * 直播间弹窗共用的查询。
 */
object LiveRoomDialogHelper {

    /** 当前直播间的房间 id；不在直播间时为空串。 */
    fun roomId(): String = LiveController.mIMRoomInfoModel?.id ?: ""
}
