package com.lanvovo.dashi.live.room.widget.toolbox;

import java.io.Serializable;

/**
 * Countdown state of the tool box's timed tools (reward and server recommendation): the wall-clock
 * time in milliseconds at which each may be used again, the progress of its ring and whether its
 * countdown is running. Kept on the tools so a rebound row resumes its countdown.
 */
public class ToolBoxDataModel implements Serializable {

    private long rewardRestoreTime;
    private long serverRecommendRestoreTime;
    private int rewardProgress;
    private int serverRecommendProgress;
    private boolean rewardCountDown;
    private boolean serverRecommendCountDown;

    public long getRewardRestoreTime() {
        return rewardRestoreTime;
    }

    public void setRewardRestoreTime(long rewardRestoreTime) {
        this.rewardRestoreTime = rewardRestoreTime;
    }

    public long getServerRecommendRestoreTime() {
        return serverRecommendRestoreTime;
    }

    public void setServerRecommendRestoreTime(long serverRecommendRestoreTime) {
        this.serverRecommendRestoreTime = serverRecommendRestoreTime;
    }

    public int getRewardProgress() {
        return rewardProgress;
    }

    public void setRewardProgress(int rewardProgress) {
        this.rewardProgress = rewardProgress;
    }

    public int getServerRecommendProgress() {
        return serverRecommendProgress;
    }

    public void setServerRecommendProgress(int serverRecommendProgress) {
        this.serverRecommendProgress = serverRecommendProgress;
    }

    public boolean isRewardCountDown() {
        return rewardCountDown;
    }

    public void setRewardCountDown(boolean rewardCountDown) {
        this.rewardCountDown = rewardCountDown;
    }

    public boolean isServerRecommendCountDown() {
        return serverRecommendCountDown;
    }

    public void setServerRecommendCountDown(boolean serverRecommendCountDown) {
        this.serverRecommendCountDown = serverRecommendCountDown;
    }
}
