package com.lanvovo.dashi.livestream.status;

import com.lanvovo.dashi.livestream.business.LiveStreamStatus;

/**
 * 语音上麦状态的读取（码见 LiveStreamStatus：1000 空闲，1001 停止，1002 暂停）
 */
public final class LiveStatusManager {

    private LiveStatusManager() {
    }

    public static LiveStatus getLiveStatus() {
        return new LiveStatus(LiveStreamStatus.getInstance().getStatus());
    }

    public static final class LiveStatus {
        private final int code;

        public LiveStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
