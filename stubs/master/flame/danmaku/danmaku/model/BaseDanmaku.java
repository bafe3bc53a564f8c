// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served by Maven): one comment flying across
// the view: its text and look, the time it appears and (this app's build) the sender's avatar url
// and whether it is the user's own.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    public int textColor;
    public float textSize = -1;
    public int textShadowColor;
    public int borderColor;
    public int padding;
    public byte priority;
    public boolean isLive;
    public float paintWidth = -1;
    public float paintHeight = -1;
    public long duration = 3800;
    public Object tag;
    public String url;
    public boolean isMine;
    public int type = TYPE_SCROLL_RL;
    boolean shown;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public boolean isMeasured() {
        return paintWidth > -1 && paintHeight > -1;
    }

    /** Whether the danmaku is on screen at the given moment. */
    public boolean isShownAt(long now) {
        return now >= time && now < time + duration;
    }

    public boolean markShown() {
        boolean first = !shown;
        shown = true;
        return first;
    }
}
