package com.melterio.livesdk.constant

/**
 * 主播工具面板里的工具。
 */
enum class ToolTypeEnum {
    CHANGE_CAMERA,
    CAMERA,
    MIC,
    TAKE_CAMERA,
    CHOOSE_GALLERY,
    SET_FORBID_TYPE,
    INVITE_REWARD,
    LIVE_MANAGE
}
