package com.lanvovo.dashi.live.room.widget.toolbox;

/**
 * 直播间类型：普通直播间与塔罗直播间（塔罗间上座走塔罗申请）
 */
public enum LiveTypeEnum {
    NORMAL,
    TAROT
}
