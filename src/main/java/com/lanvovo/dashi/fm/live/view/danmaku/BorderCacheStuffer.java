/*
 * Draws an outlined rectangle behind danmaku marked isMine, using a 1dp anti-aliased stroke in the
 * border colour. Padding is forced to 5 before each measure, which leaves room between the text
 * and the border. The drawStroke override is empty, so no text outline is drawn.
 */
package com.lanvovo.dashi.fm.live.view.danmaku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

/**
 * 为自己发送的弹幕绘制边框
 */
public class BorderCacheStuffer extends SpannedCacheStuffer {
    private Paint borderPaint = new Paint();

    BorderCacheStuffer(Context context) {
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(context.getResources().getColor(R.color.fm_danmaku_border_color));
        this.borderPaint.setStrokeWidth(DensityUtils.dp2px(context, 1f));
    }

    @Override
    public void measure(final BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        // Set before super.measure so that the measured size takes this padding into account.
        danmaku.padding = 5;
        super.measure(danmaku, paint, fromWorkerThread);
    }

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas,
                               float left, float top) {
        if (danmaku.isMine) {
            // The rectangle is inset 2px on the left, right and bottom, and 10px from the top.
            canvas.drawRect(left + 2, top + 10, left + danmaku.paintWidth - 2, top + danmaku.paintHeight - 2, borderPaint);
        }
    }

    @Override
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas,
                           float left, float top, Paint paint) {

    }
}
