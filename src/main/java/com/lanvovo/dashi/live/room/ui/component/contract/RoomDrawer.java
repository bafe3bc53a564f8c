package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.ui.component.impl.ImComponent;

/**
 * 打赏抽屉所在的房间：抽屉事件经它交给 IM 组件
 */
public interface RoomDrawer {

    ImComponent getImComponent();
}
