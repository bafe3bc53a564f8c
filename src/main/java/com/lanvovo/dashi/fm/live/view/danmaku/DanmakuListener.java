package com.lanvovo.dashi.fm.live.view.danmaku;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * 弹幕绘制回调：弹幕的开始、暂停由播放状态驱动，这里不做处理
 */
public class DanmakuListener implements DrawHandler.Callback {

    @Override
    public void prepared() {
    }

    @Override
    public void updateTimer(DanmakuTimer timer) {
    }

    @Override
    public void danmakuShown(BaseDanmaku danmaku) {
    }

    @Override
    public void drawingFinished() {
    }
}
