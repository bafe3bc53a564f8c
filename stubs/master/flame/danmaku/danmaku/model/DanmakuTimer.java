// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served by Maven): the clock of a
// danmaku view, in milliseconds of the played timeline.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;

    public long update(long curr) {
        long last = currMillisecond;
        currMillisecond = curr;
        return curr - last;
    }

    public long add(long mills) {
        return update(currMillisecond + mills);
    }
}
