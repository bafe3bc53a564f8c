// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served by Maven): the settings of a danmaku
// view: text style, speed, size, at most how many lines and on-screen danmakus, and the stuffer
// that measures and draws them.
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    float scrollSpeedFactor = 1f;
    float scaleTextSize = 1f;
    boolean duplicateMergingEnabled;
    int maxVisible = -1;
    Map<Integer, Integer> maximumLines;
    Map<Integer, Boolean> preventOverlapping;
    BaseCacheStuffer cacheStuffer = new SimpleTextCacheStuffer();
    float strokeWidth;

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    public int getMaximumVisibleSizeInScreen() {
        return maxVisible;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        if (values != null && values.length > 0) {
            strokeWidth = values[0];
        }
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        this.cacheStuffer = cacheStuffer;
        cacheStuffer.setProxy(proxy);
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        maximumLines = maxLinesPair;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPairs) {
        preventOverlapping = preventPairs;
        return this;
    }

    public DanmakuContext setMaximumVisibleSizeInScreen(int maxSize) {
        maxVisible = maxSize;
        return this;
    }
}
