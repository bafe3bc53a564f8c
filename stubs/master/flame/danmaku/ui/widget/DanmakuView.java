// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served by Maven): a view that runs a timeline
// (started, paused, sought) and flies each danmaku from right to left across its lanes while the
// timeline passes its time, drawn by the context's stuffer.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.List;

public class DanmakuView extends View {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final DanmakuTimer timer = new DanmakuTimer();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private DanmakuContext context;
    private Danmakus danmakus = new Danmakus();
    private boolean prepared;
    private boolean running;
    private boolean visible = true;
    private long lastFrame;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        context = config;
        danmakus = parser.getDanmakus();
        prepared = true;
        main.post(() -> {
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void showFPS(boolean show) {
    }

    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        invalidate();
    }

    public void invalidateDanmaku(BaseDanmaku item, boolean remeasure) {
        if (remeasure) {
            item.paintWidth = -1;
            item.paintHeight = -1;
        }
        invalidate();
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        danmakus.clear();
        invalidate();
    }

    public long getCurrentTime() {
        return timer.currMillisecond;
    }

    public void start() {
        start(timer.currMillisecond);
    }

    public void start(long position) {
        timer.update(position);
        resume();
    }

    public void seekTo(Long ms) {
        timer.update(ms == null ? 0 : ms);
        invalidate();
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        if (!prepared || running) {
            return;
        }
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    public void show() {
        visible = true;
        setVisibility(VISIBLE);
    }

    public void hide() {
        visible = false;
        setVisibility(INVISIBLE);
    }

    public void release() {
        running = false;
        prepared = false;
        danmakus.clear();
        main.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || context == null) {
            return;
        }
        if (running) {
            long now = SystemClock.uptimeMillis();
            timer.add(now - lastFrame);
            lastFrame = now;
            if (callback != null) {
                callback.updateTimer(timer);
            }
        }
        if (visible) {
            drawDanmakus(canvas);
        }
        if (running) {
            postInvalidateOnAnimation();
        } else if (callback != null) {
            callback.drawingFinished();
        }
    }

    private void drawDanmakus(Canvas canvas) {
        long now = timer.currMillisecond;
        List<BaseDanmaku> items = danmakus.snapshot();
        float lineHeight = 0;
        int shown = 0;
        int lanes = 1;
        for (BaseDanmaku d : items) {
            if (!d.isShownAt(now)) {
                continue;
            }
            paint.setTextSize((d.textSize > 0 ? d.textSize : 40) * scale());
            paint.setColor(d.textColor == 0 ? Color.WHITE : d.textColor);
            if (!d.isMeasured()) {
                stuffer().measure(d, paint, false);
            }
            lineHeight = Math.max(lineHeight, d.paintHeight);
        }
        if (lineHeight > 0) {
            lanes = Math.max(1, (int) (getHeight() / lineHeight));
        }
        for (BaseDanmaku d : items) {
            if (!d.isShownAt(now)) {
                continue;
            }
            if (context.getMaximumVisibleSizeInScreen() > 0 && shown >= context.getMaximumVisibleSizeInScreen()) {
                break;
            }
            float progress = (now - d.getTime()) / (float) d.duration;
            float left = getWidth() - progress * (getWidth() + d.paintWidth);
            float top = (shown % lanes) * lineHeight;
            paint.setTextSize((d.textSize > 0 ? d.textSize : 40) * scale());
            paint.setColor(d.textColor == 0 ? Color.WHITE : d.textColor);
            stuffer().drawDanmaku(d, canvas, left, top, paint);
            shown++;
            if (d.markShown() && callback != null) {
                callback.danmakuShown(d);
            }
        }
    }

    private float scale() {
        return context == null ? 1f : context.getScaleTextSize();
    }

    private master.flame.danmaku.danmaku.model.android.BaseCacheStuffer stuffer() {
        return context.getCacheStuffer() != null ? context.getCacheStuffer() : new SimpleTextCacheStuffer();
    }
}
