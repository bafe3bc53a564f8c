/*
 * Process-wide singleton that extends LiveRoomDataStore, so it shares the static listener map. It
 * owns the user, live-room and room-user view models, which are created once in its constructor.
 * The plain flags (loading, mic, camera, video, recommended goods and room count) only store what
 * callers set, and setting them notifies no listener. Removing listeners also resets the room mode
 * on the live-room view model.
 */
package com.lanvovo.dashi.live.room;

import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserDataBiz;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;

public class LiveRoomManager extends LiveRoomDataStore {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private volatile static LiveRoomManager instance;

    private boolean loading;
    private boolean micOn;
    private boolean cameraOn;
    private boolean videoLive;
    private boolean enableCamera;
    private boolean hasRecommendGoods;

    private int roomCount;

    private UserViewModel userViewModel;

    private LiveRoomViewModel liveRoomViewModel;

    private RoomUserViewModel roomUserViewModel;

    private LiveRoomManager() {
        userViewModel = new UserViewModel(new UserDataBiz());
        liveRoomViewModel = new LiveRoomViewModel();
        roomUserViewModel = new RoomUserViewModel();
    }

    public static LiveRoomManager getInstance() {
        if (instance == null) {
            synchronized (LiveRoomManager.class) {
                if (instance == null) {
                    instance = new LiveRoomManager();
                }
            }
        }
        return instance;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setMicOn(boolean micOn) {
        this.micOn = micOn;
    }

    public void setCameraOn(boolean camera) {
        this.cameraOn = camera;
    }

    public void setVideoLive(boolean videoLive) {
        this.videoLive = videoLive;
    }

    public boolean isVideoLive() {
        return videoLive;
    }

    public void setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public void setHasRecommendGoods(boolean hasRecommendGoods) {
        this.hasRecommendGoods = hasRecommendGoods;
    }

    public boolean isHasRecommendGoods() {
        return hasRecommendGoods;
    }

    /**
     * A room is active while the room view model holds its information.
     */
    public boolean isRoomActive() {
        // True whenever getRoomInformationLiveData returns a non-null object; the value that
        // object holds is not checked.
        return liveRoomViewModel.getRoomInformationLiveData() != null;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    /**
     * A video room is one whose live is a video live.
     */
    public boolean isVideoRoom() {
        return videoLive;
    }

    /**
     * The size in dp of the bottom bar's buttons: 32, or 30 in the compact layout.
     */
    public int getBottomButtonSize() {
        return AppConfig.getInstance().isCompactMode() ? 30 : 32;
    }

    public LiveRoomViewModel getViewModel() {
        return liveRoomViewModel;
    }

    /**
     * A small screen is narrower than 360dp.
     */
    public boolean isSmallScreen() {
        android.util.DisplayMetrics dm = com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider.getInstance()
                .getContext().getResources().getDisplayMetrics();
        // density is a float, so the division is done in floating point. For example, 1080px at
        // density 3.0 gives 360dp (not small), while 1080px at 3.5 gives about 308.6dp (small).
        return dm.widthPixels / dm.density < 360;
    }

    public UserViewModel getUserViewModel() {
        return userViewModel;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public RoomUserViewModel getRoomUserViewModel() {
        return roomUserViewModel;
    }

    /**
     * The room's data store is its view model, which holds the reward coin list.
     */
    public LiveRoomViewModel getDataStore() {
        // Returns the same object as getLiveRoomViewModel and getViewModel.
        return getLiveRoomViewModel();
    }

    public LiveRoomViewModel getLiveRoomViewModel() {
        return liveRoomViewModel;
    }

    @Override
    public void removeAllListener(Class<?> exceptClass) {
        super.removeAllListener(exceptClass);
        // The room mode is cleared after any removal, including the remove-all case where
        // exceptClass is null.
        getLiveRoomViewModel().setRoomMode(null);
    }

    @Override
    public void removeComponentDataStoreListener() {
        // The super call reaches removeAllListener, which dispatches to the override above, so the
        // room mode is already cleared before the next line clears it again.
        super.removeComponentDataStoreListener();
        getLiveRoomViewModel().setRoomMode(null);
    }

}
