package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 活动页跳转
 */
public interface Navigator {

    void openActivity(String name);
}
