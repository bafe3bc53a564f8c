/*
 * Implements DrawHandler.Callback with all four methods doing nothing, for places that must supply
 * a callback but need no draw events.
 */
package com.lanvovo.dashi.fm.live.view.danmaku;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * 空实现的弹幕绘制回调
 */
public class EmptyDrawCallback implements DrawHandler.Callback {
    @Override
    public void prepared() {

    }

    @Override
    public void drawingFinished() {

    }

    @Override
    public void danmakuShown(BaseDanmaku danmakus) {

    }

    @Override
    public void updateTimer(DanmakuTimer timer) {

    }
}
