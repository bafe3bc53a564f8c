package com.lanvovo.dashi.live.room.ui.component.base;

/**
 * 组件随房间生命周期变化的状态
 */
public enum ComponentState {
    CREATED,
    SHOWING,
    HIDDEN,
    DESTROYED
}
