package com.lanvovo.dashi.live.room.user;

import android.util.Log;
import io.reactivex.Observable;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.LiveEngine;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomDataStore;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import java.io.Serializable;

/**
 * Tracks the cooling times for sending rewards and server recommendations.
 */
public class RoomUserViewModel extends LiveRoomDataStore implements Serializable {

    private static final long serialVersionUID = 4828868919134992580L;
    private Long mRewardRestoreTime;
    private Long mServerRecommendRestoreTime;


    public RoomUserViewModel() {
        init();
    }

    private void init() {
        // The restore times start at epoch zero, so the first check in each category always
        // passes.
        mRewardRestoreTime = 0L;
        mServerRecommendRestoreTime = 0L;
    }

    public boolean checkCanSendReward() {
        long temp = System.currentTimeMillis();
        // The check uses <=, so sending is still blocked at the exact restore instant. The
        // remaining time is cut down to whole seconds, so 900 ms left shows as 0.
        if (temp <= mRewardRestoreTime) {
            long time = (mRewardRestoreTime - temp) / 1000;
            String message = getContext().getResources().getString(R.string.live_room_cooling_time_tip, String.valueOf(time));
            ToastUtil.showToast(getContext(), message);
            return false;
        }
        return true;
    }

    public boolean checkCanSendServerRecommend() {
        long temp = System.currentTimeMillis();
        if (temp <= mServerRecommendRestoreTime) {
            long time = (mServerRecommendRestoreTime - temp) / 1000;
            String message = getContext().getResources().getString(R.string.live_room_cooling_time_tip, String.valueOf(time));
            ToastUtil.showToast(getContext(), message);
            return false;
        }
        return true;
    }


    public Long getRewardRestoreTime() {
        return mRewardRestoreTime;
    }

    public Long getServerRecommendRestoreTime() {
        return mServerRecommendRestoreTime;
    }

    public void shareRewardRestoreTime() {
        // 2 * 60 * 1000 = 120000 ms, so the cooldown lasts two minutes from now.
        mRewardRestoreTime = System.currentTimeMillis() + 2 * 60 * 1000;
        // Listeners get the absolute deadline in epoch millis, not the seconds still remaining.
        listenerInvoke(listener -> listener.onTimeChanged(mRewardRestoreTime));
    }

    public void shareSeatUpUserCount(int count) {
        listenerInvoke(listener -> listener.onCountChanged(count));
    }

    public void shareServerRecommendRestoreTime() {
        mServerRecommendRestoreTime = System.currentTimeMillis() + 2 * 60 * 1000;
        listenerInvoke(listener -> listener.onTimestampChanged(mServerRecommendRestoreTime));
    }

    // ---- the current user's own microphone and camera ----

    /**
     * Whether the current user's camera is on.
     */
    public boolean getCameraOpen() {
        return LiveRoomManager.getInstance().isCameraOn();
    }

    /**
     * Whether the current user's microphone is on.
     */
    public boolean isMicOpen() {
        return LiveRoomManager.getInstance().isMicOn();
    }

    /**
     * Whether the current user is speaking in the room: the microphone is on.
     */
    public boolean isLive() {
        return isMicOpen();
    }

    /**
     * Turns the camera over to the other state, for the stream and the room's flags.
     */
    public void toggleCamera() {
        final boolean enableCamera = !getCameraOpen();
        LiveEngine.getInstance().getEngine().updateMicAndCamera(isMicOpen(), enableCamera)
                .subscribe(success -> {
                    if (success) {
                        LiveRoomManager.getInstance().setCameraOn(enableCamera);
                    }
                }, error -> Log.w("RoomUserViewModel", "Camera toggle failed", error));
    }

    /**
     * Turns the microphone over to the other state; emits whether the stream took it.
     */
    public Observable<Boolean> toggleMic() {
        final boolean enableMic = !isMicOpen();
        return LiveEngine.getInstance().getEngine().enableMicrophone(enableMic)
                .doOnNext(success -> {
                    if (success) {
                        LiveRoomManager.getInstance().setMicOn(enableMic);
                    }
                });
    }

    /**
     * The current user as the room knows them.
     */
    public IMSendUserModel getCurrentUserLiveData() {
        return LiveRoomManager.getInstance().getLiveRoomViewModel().getCurrentUserLiveData();
    }
}
