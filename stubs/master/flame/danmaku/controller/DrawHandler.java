// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served by Maven): what a danmaku view tells as
// it gets ready, keeps time, shows danmakus and finishes drawing.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
