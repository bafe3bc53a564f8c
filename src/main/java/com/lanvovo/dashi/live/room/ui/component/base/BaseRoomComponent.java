/*
 * Base for the live room's UI components. Each component reaches shared room state through the
 * LiveRoomComponents singleton: its context, fragment, root view and lifecycle owner, and the room
 * host with its controller, provider and data store. Room data comes through the LiveRoomManager
 * singleton and RoomComponentHelperKt. Construction runs the subclass's initView on the shared
 * root view, then initData, then registers the component as an observer of the lifecycle owner,
 * whose events reach empty hooks that subclasses override. Every RoomComponentCallback member
 * overridden here forwards to the matching RoomComponentHelperKt static, and several accessors are
 * aliases returning the same room view model.
 */
package com.lanvovo.dashi.live.room.ui.component.base;

import android.content.Context;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityStackManager;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.router.Router;

import java.util.List;

import com.lanvovo.dashi.live.room.ui.component.contract.RoomController;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomDataStore;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomProvider;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomManager;
import com.lanvovo.dashi.live.room.ui.component.contract.ComponentManager;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomHost;

public abstract class BaseRoomComponent extends ComponentContainer implements LifecycleObserver, RoomComponentCallback {

    /**
     * Main-looper handler; getHandler creates it on the first call and reuses it after that.
     */
    private Handler mainHandler;

    /**
     * The owner whose lifecycle this component observes. It is null when the second constructor is
     * given null, and getLifecycleOwner then falls back to the singleton's owner.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * initView and initData run from inside this constructor, so they execute before the
     * subclass's own field initializers and constructor body. Anything they touch must not depend
     * on those.
     */
    public BaseRoomComponent() {
        initView(getRootView());
        initData();
        this.lifecycleOwner = LiveRoomComponents.getInstance().getLifecycleOwner();
        // If the owner is already past CREATED, addObserver replays the missed events at once, so
        // onLifecycleCreate and later hooks up to the owner's current state can fire during
        // construction.
        getLifecycleOwner().getLifecycle().addObserver(this);
    }

    public BaseRoomComponent(LifecycleOwner lifecycleOwner) {
        initView(getRootView());
        initData();
        this.lifecycleOwner = lifecycleOwner;
        // With a null lifecycleOwner, getLifecycleOwner registers the observer on the singleton's
        // owner. The field stays null, so every later call resolves the owner again.
        getLifecycleOwner().getLifecycle().addObserver(this);
    }

    /**
     * Reads the LiveRoomManager singleton directly rather than going through
     * RoomComponentHelperKt.
     */
    public boolean isRoomActive() {
        return LiveRoomManager.getInstance().isRoomActive();
    }

    public boolean isVideoLive() {
        return LiveRoomManager.getInstance().isVideoLive();
    }

    /**
     * Each override from here through getRoomModel passes this component to the same-named static
     * in RoomComponentHelperKt, the same forward the interface default makes. A subclass overrides
     * one of these to replace the helper's handling of that member.
     */
    @Override
    public RoomModeEnum getRoomMode() {
        return RoomComponentHelperKt.getRoomMode(this);
    }

    @Override
    public void onLoginStateChanged(LoginStateModel model) {
        RoomComponentHelperKt.onLoginStateChanged(this, model);
    }

    @Override
    public void onRoomClosed() {
        RoomComponentHelperKt.onRoomClosed(this);
    }

    @Override
    public void onComponentEvent(LiveRoomComponents component) {
        RoomComponentHelperKt.onComponentEvent(this, component);
    }

    @Override
    public void onLiveStatusChanged(LiveStatusEnum liveStatusEnum) {
        RoomComponentHelperKt.onLiveStatusChanged(this, liveStatusEnum);
    }

    /**
     * The raw List parameter has the same erasure as the interface's List<IMUserRewardCoinModel>,
     * so this still overrides that default.
     */
    @Override
    public void onRewardCoinsUpdated(List list) {
        RoomComponentHelperKt.onRewardCoinsUpdated(this, list);
    }

    @Override
    public void onSpeakingChanged(Boolean isSpeaking) {
        RoomComponentHelperKt.onSpeakingChanged(this, isSpeaking);
    }

    @Override
    public void onControlMic(IMControlmicModel data) {
        RoomComponentHelperKt.onControlMic(this, data);
    }

    @Override
    public void onHandsUpChanged(Boolean isHandsUp) {
        RoomComponentHelperKt.onHandsUpChanged(this, isHandsUp);
    }

    @Override
    public void onRewardListUpdated(IMRewardListModel list) {
        RoomComponentHelperKt.onRewardListUpdated(this, list);
    }

    @Override
    public void onMessageReceived(String data) {
        RoomComponentHelperKt.onMessageReceived(this, data);
    }

    @Override
    public UserRoleState getRoomStatus() {
        return RoomComponentHelperKt.getRoomStatus(this);
    }

    @Override
    public LiveRoomViewModel getRoomViewModel() {
        return RoomComponentHelperKt.getRoomViewModel(this);
    }

    @Override
    public void onRoomModeChanged(RoomModeEnum roomModeEnum) {
        RoomComponentHelperKt.onRoomModeChanged(this, roomModeEnum);
    }

    @Override
    public UserRoleEnum getUserRole() {
        return RoomComponentHelperKt.getUserRole(this);
    }

    @Override
    public IMRoomPopularityModel getPopularityModel() {
        return RoomComponentHelperKt.getPopularityModel(this);
    }

    @Override
    public void onTimestampChanged(Long time) {
        RoomComponentHelperKt.onTimestampChanged(this, time);
    }

    @Override
    public RoomInformationModel getRoomInformation() {
        return RoomComponentHelperKt.getRoomInformation(this);
    }

    @Override
    public void onLoginStateRefreshed(LoginStateModel loginStateModel) {
        RoomComponentHelperKt.onLoginStateRefreshed(this, loginStateModel);
    }

    @Override
    public RoomUserViewModel getRoomUserViewModel() {
        return RoomComponentHelperKt.getRoomUserViewModel(this);
    }

    @Override
    public void onApplyCallCursorChanged(ApplyCallCursorModel applyCallCursorModel) {
        RoomComponentHelperKt.onApplyCallCursorChanged(this, applyCallCursorModel);
    }

    @Override
    public void onCountChanged(Integer startCheckAuthCount) {
        RoomComponentHelperKt.onCountChanged(this, startCheckAuthCount);
    }

    @Override
    public void onTimeChanged(Long restTime) {
        RoomComponentHelperKt.onTimeChanged(this, restTime);
    }
    @Override
    public void onLiveOver(IMOverLiveModel m) {
        RoomComponentHelperKt.onLiveOver(this, m);
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        RoomComponentHelperKt.onConnectionChanged(this, connected);
    }

    @Override
    public void onPopularityUpdated(IMRoomPopularityModel popularity) {
        RoomComponentHelperKt.onPopularityUpdated(this, popularity);
    }

    @Override
    public void onPbTimeUpdated(IMPbTimeUpdateModel pbTimeUpdateModel) {
        RoomComponentHelperKt.onPbTimeUpdated(this, pbTimeUpdateModel);
    }

    @Override
    public void onSeatCountChanged(Integer count) {
        RoomComponentHelperKt.onSeatCountChanged(this, count);
    }

    @Override
    public void onPbStateUpdated(IMPbStateUpdateModel pbTimeUpdateModel) {
        RoomComponentHelperKt.onPbStateUpdated(this, pbTimeUpdateModel);
    }

    @Override
    public void onRoomInfoUpdated(RoomInformationModel roomInformationModel) {
        RoomComponentHelperKt.onRoomInfoUpdated(this, roomInformationModel);
    }

    @Override
    public void onUserRoleChanged(UserRoleState te) {
        RoomComponentHelperKt.onUserRoleChanged(this, te);
    }

    @Override
    public void onRoomReady() {
        RoomComponentHelperKt.onRoomReady(this);
    }

    @Override
    public void onRoomDestroyed() {
        RoomComponentHelperKt.onRoomDestroyed(this);
    }

    @Override
    public void onUserSent(IMSendUserModel data) {
        RoomComponentHelperKt.onUserSent(this, data);
    }

    @Override
    public IMSendUserModel getCurrentUser() {
        return RoomComponentHelperKt.getCurrentUser(this);
    }

    @Override
    public IMRoomInfoModel getImRoomInfo() {
        return RoomComponentHelperKt.getImRoomInfo(this);
    }

    @Override
    public boolean isRoomOpen() {
        return RoomComponentHelperKt.isRoomOpen(this);
    }

    @Override
    public Boolean isRoomShowing() {
        return RoomComponentHelperKt.isRoomShowing(this);
    }

    @Override
    public LiveRoomManager getRoomModel() {
        return RoomComponentHelperKt.getRoomModel(this);
    }

    /**
     * Called from both constructors with the view from getRootView, before the lifecycle owner is
     * stored.
     */
    protected abstract void initView(View view);

    /**
     * Called right after initView and before the lifecycle observer is registered.
     */
    protected abstract void initData();

    /**
     * These four hooks are empty. They fire only because the constructor registered this object as
     * an observer, and subclasses override them to act on the owner's events.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLifecycleCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onLifecyclePause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onLifecycleDestroy() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onLifecycleResume() {

    }

    /**
     * Casts the singleton's context, so it throws ClassCastException when that context is not a
     * BaseLingJiActivity. The string helpers and isOutOfLiveRoom go through it.
     */
    public BaseLingJiActivity getActivity() {
        return (BaseLingJiActivity) getContext();
    }

    /**
     * getRoomHost and getRoom return the same LiveRoomComponents instance, typed either as the
     * RoomHost contract or as the concrete class.
     */
    public RoomHost getRoomHost() {
        return LiveRoomComponents.getInstance();
    }

    /**
     * The room these components belong to.
     */
    public LiveRoomComponents getRoom() {
        return LiveRoomComponents.getInstance();
    }

    /**
     * True when the room shows an ended live (its status is closed) rather than a running one.
     */
    public boolean isPlayback() {
        IMRoomInfoModel info = getImRoomInfo();
        // A null room info counts as not playback. Otherwise the status is compared with CLOSED's
        // code, so a status equal to LiveStatusEnum.CLOSED.getCode() gives true and any other
        // gives false.
        return info != null && info.getStatus() == LiveStatusEnum.CLOSED.getCode();
    }

    /**
     * getRoomController, getComponentManager, getRoomProvider and getRoomDataStore all go through
     * getRoomHost, so every component shares the singleton's instances.
     */
    public RoomController getRoomController() {
        return getRoomHost().getRoomController();
    }

    public ComponentManager getComponentManager() {
        return getRoomHost().getComponentManager();
    }

    /**
     * Holds the apply-call cursor and the apply-call gift state.
     */
    public LiveRoomViewModel getApplyCallStore() {
        return getRoomViewModel();
    }

    /**
     * Whether the current user sits on one of the room's seats.
     */
    public boolean isSelfOnSeat() {
        IMSendUserModel user = getCurrentUser();
        // A null current user gives false without touching the provider.
        return user != null && getRoomProvider().getBlackList().isInList(user.getUid());
    }

    public RoomManager getRoomManager() {
        return getRoomProvider().getRoomManager();
    }

    /**
     * The room's connection and PK requests (invitations, ending, sound) go through the room view
     * model.
     */
    public LiveRoomViewModel getPresenter() {
        return getRoomViewModel();
    }

    public RoomProvider getRoomProvider() {
        return getRoomHost().getRoomProvider();
    }

    /**
     * The room's requests (apply for a seat, user status, seat list, calls) go through the room
     * view model.
     */
    public LiveRoomViewModel getLiveApi() {
        return getRoomViewModel();
    }

    /**
     * Same object as getApplyCallStore, getPresenter and getLiveApi: each returns
     * getRoomViewModel.
     */
    public LiveRoomViewModel getRoomRepository() {
        return getRoomViewModel();
    }

    public RoomDataStore getRoomDataStore() {
        return getRoomHost().getRoomDataStore();
    }

    public Context getComponentContext() {
        return getContext();
    }

    /**
     * The room's live info (room id, host uid, live id, IM group); null before it arrives.
     */
    public IMRoomInfoModel getLiveInfo() {
        return getImRoomInfo();
    }

    /**
     * True when the current user hosts this room (the anchor / teacher).
     */
    /**
     * The room's data store, where components register for the room's events.
     */
    public com.lanvovo.dashi.live.room.LiveRoomDataStore getLiveRoomDataStore() {
        // Returns the LiveRoomManager from getRoomModel, which is therefore also a
        // LiveRoomDataStore.
        return getRoomModel();
    }

    /**
     * isAnchor, isHost and isHostSide all return isRoomOpen, so the three always agree.
     */
    public boolean isAnchor() {
        return isRoomOpen();
    }

    public boolean isHost() {
        return isRoomOpen();
    }

    public boolean isHostSide() {
        return isRoomOpen();
    }

    /**
     * True when the live room screen is not the one in front (the room runs minimized).
     */
    public boolean isOutOfLiveRoom() {
        Activity top = ActivityStackManager.getInstance().getTopActivity();
        // A null top activity also counts as out of the room. The comparison is by identity with
        // getActivity.
        return top == null || top != getActivity();
    }

    public Fragment getHostFragment() {
        return getFragment();
    }

    public Handler getMainHandler() {
        // Same handler as getHandler, exposed publicly.
        return getHandler();
    }

    /**
     * Alias of getFormattedString, which formats through the activity's resources.
     */
    public String formatResString(@StringRes int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    /**
     * Whether the current user follows the host; null until the follow state is known.
     */
    public Boolean getFollowState() {
        return getRoomViewModel().getFollowHostState();
    }

    /**
     * getContext, getFragment and getRootView read the LiveRoomComponents singleton on every call,
     * so each component sees whatever the singleton holds at that moment.
     */
    public Context getContext() {
        return LiveRoomComponents.getInstance().getContext();
    }

    public Fragment getFragment() {
        return LiveRoomComponents.getInstance().getFragment();

    }

    public LifecycleOwner getLifecycleOwner() {
        // Prefers the owner captured at construction; otherwise it asks the singleton again on
        // each call.
        return lifecycleOwner != null ? lifecycleOwner : LiveRoomComponents.getInstance().getLifecycleOwner();
    }

    protected Handler getHandler() {
        // Created lazily; the handler always posts to the main looper, whichever thread first
        // calls this.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    @Override
    public UserViewModel getUserViewModel() {
        return RoomComponentHelperKt.getUserViewModel(this);
    }

    public View getRootView() {
        return LiveRoomComponents.getInstance().getRootView();
    }


    public String getString2(@StringRes int resId) {
        return getActivity().getString(resId);
    }

    public String getStringArrayItem(@ArrayRes int resArr, int index) {
        // Loads the whole array on each call. An index outside it throws
        // ArrayIndexOutOfBoundsException, for example index 3 on a three-item array.
        return getActivity().getResources().getStringArray(resArr)[index];
    }

    public String getFormattedString(@StringRes int resId, Object... formatArgs) {
        return getActivity().getString(resId, formatArgs);
    }

    protected boolean isFirstConsume() {
        // Dereferences getCurrentUser() without a check, so a null current user throws
        // NullPointerException; isFreeze2 does the same.
        return getCurrentUser().isUserIsFirstConsume();
    }

    protected boolean isFreeze2() {
        return getCurrentUser().isFreeze();
    }

    public boolean isSelfUser() {
        // Returns false when the room's uid or the current user is missing. Otherwise the uids are
        // compared with equals, so equal values held in different objects still match.
        if (getImRoomInfo().getUid() == null || getCurrentUser() == null) {
            return false;
        }
        return getImRoomInfo().getUid().equals(getCurrentUser().getUid());
    }

    protected boolean isLoggedIn() {
        // TextUtils.isEmpty treats a null uid and an empty uid alike, and both mean logged out.
        return !TextUtils.isEmpty(UserCenter.getUid());
    }

    protected void removeViewFromRoot(View v) {
        View root = getRootView();
        // A root that is not a ViewGroup cannot hold children, so nothing happens in that case.
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).removeView(v);
        }
    }

    /**
     * Returns true after starting navigation to "/login/login" when the user is logged out. A
     * caller stops its action on true and goes on only on false.
     */
    protected boolean checkLoginOrRedirect() {
        if (!isLoggedIn()) {
            Router.navigate("/login/login");
            return true;
        }
        return false;
    }
}
