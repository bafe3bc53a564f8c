package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 公告
 */
public interface NoticeComponent {

    void showNotice();
}
