package com.lanvovo.dashi.livestream.business;

/**
 * <p>
 * Description:
 * 语音上麦状态
 * LiveStreamStatus.
 * </p>
 */
public class LiveStreamStatus {

    public static final int STATUS_IDLE = 1000;
    public static final int STATUS_STOPPED = 1001;
    public static final int STATUS_PAUSED = 1002;

    /**
     * The holder class is only initialized on the first getInstance call, so the instance is
     * created lazily and once.
     */
    private static final class InstanceHolder {
        private static final LiveStreamStatus INSTANCE = new LiveStreamStatus();
    }

    public static LiveStreamStatus getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * Starts idle; setStatus stores any int unchecked.
     */
    private int status = STATUS_IDLE;

    /**
     * Type of the live room the user is in (1000: the audio live room); 0 when none was set.
     */
    private int roomType;

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 获取语音上麦状态
     * @return {@link #setStatus(int)}
     */
    public int getStatus() {
        return status;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getRoomType() {
        return roomType;
    }

}
