/*
 * Runs the live room's toolbox drawer: it finds the drawer view, binds a RoomToolBoxContext to it,
 * picks that context's data source from the user's role, and pushes camera, mic and countdown
 * state into its data model. initView must run before initData, because initData builds the
 * context around the drawer, and most later methods dereference the context without a null check.
 * After a successful login, setupMenuCallbacks installs the click handlers through
 * setUserRoleCallback, which builds a chain. GuardedRoleCallback gates two tools, then
 * DrawerActionForwarder forwards the click and closes the drawer, then the anonymous listener does
 * the actual work. Beauty settings are kept in one lazily built dialog and option object and are
 * applied straight to the ZegoExpressEngine.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.widget.toolbox.datasource.RequestDataSource;
import com.lanvovo.dashi.live.room.widget.toolbox.datasource.UserToolBoxDataSource;

import com.lanvovo.dashi.live.room.ui.component.contract.DeviceStateHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.IToolboxRenderer;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomRequestHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveNavigator;
import com.lanvovo.dashi.live.LiveRequestApi;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomDataStore;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.BeautifyDialog;
import com.lanvovo.dashi.live.room.ui.dialog.ForbidTypeDialog;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.widget.toolbox.RoomToolBoxContext;
import com.lanvovo.dashi.live.room.widget.toolbox.RoomToolBoxDrawer;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxDataModel;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolboxActionListener;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoBeautifyFeature;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;

import java.util.List;

/**
 * 类描述：工具箱抽屉
 */
public class ToolBoxComponent extends BaseRoomComponent implements IToolboxRenderer {
    /**
     * Set in initView from the root layout. Every open, close and visibility call goes through it,
     * and initData also hands it to the toolbox context, so it must be non-null by then.
     */
    private RoomToolBoxDrawer drawer;
    /**
     * Created in initData. updateMicType, updateCameraType, the countdown handlers and the role
     * handlers use it without a null check, so they depend on initData having run; only
     * resetToolBoxContext guards against null.
     */
    private RoomToolBoxContext toolBoxContext;
    /**
     * Created on the first non-teacher role change and then reused, so later role changes only
     * update its mic flag and role state before it is set on the context again.
     */
    private UserToolBoxDataSource userDataSource;
    /**
     * Built on the first beauty click that passes the camera check, and shown again on later
     * clicks. Its listener is attached only once, at creation.
     */
    private BeautifyDialog beautifyDialog;
    /**
     * Holds the current polish, sharpen and whiten values. Each slider change mutates it and sends
     * the whole object to the engine again.
     */
    private ZegoBeautifyOption beautifyOption;

    private void resetToolBoxContext() {
        if (toolBoxContext != null) {
            toolBoxContext.reset();
        }
    }

    /**
     * Returns true only when the current user's uid is still in the apply list after the uids of
     * seated users are taken out of it. For example, with apply list [a, b, c] and seated [b]: uid
     * c gives true, uid b gives false. A null model, seat list, apply list, sit list, current
     * user, or an empty uid gives false.
     */
    private boolean isCurrentUserApplying() {
        RoomInformationModel roomInfo = getRoomInformation();
        if (roomInfo == null) {
            return false;
        }
        IMSeatListModel seatList = roomInfo.getSeatList();
        if (seatList == null) {
            return false;
        }
        List<String> applyUser = seatList.getApplyUser();
        if (applyUser == null) {
            return false;
        }
        List<IMOutSitModel> sitUserList = seatList.getSitUserList();
        if (sitUserList == null) {
            return false;
        }
        for (IMOutSitModel sitUser : sitUserList) {
            String userId = sitUser.getUid();
            if (TextUtils.isEmpty(userId)) {
                continue;
            }
            // List.remove(Object) drops only the first equal entry, so an id listed twice keeps
            // one copy. The removal acts on the list instance that getApplyUser returned.
            applyUser.remove(userId);
        }
        IMSendUserModel curUser = getCurrentUser();
        if (curUser == null) {
            return false;
        }
        String uid = curUser.getUid();
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        for (String applyId : applyUser) {
            if (uid.equals(applyId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An anchor is judged by its own camera flag and any other role by the general camera flag.
     * The mic flag is read the same way for every role. The booleans become the "on"/"off" strings
     * that the tool update methods expect.
     */
    private void refreshDeviceStates() {
        DeviceStateHolder store = getRoomController().getDeviceState();
        boolean camera = isAnchor()
                ? store.isSelfCameraOn() : store.isCameraOn();
        // This goes through updateCameraType, which does nothing when the context has no camera
        // tool.
        updateCameraType(camera ? "on" : "off");
        boolean micOn = store.isMicOn();
        updateMicType(micOn ? "on" : "off");
    }

    private void hideDrawer() {
        drawer.close();
    }

    /**
     * ORs the polish, sharpen, skin-whiten and whiten feature values into one mask for
     * enableBeautify. The slider and switch handlers use this full mask.
     */
    private int getBeautifyFeaturesAll() {
        return ZegoBeautifyFeature.POLISH.value() | ZegoBeautifyFeature.SHARPEN.value() | ZegoBeautifyFeature.SKIN_WHITEN.value() | ZegoBeautifyFeature.WHITEN.value();
    }

    /**
     * The same mask as the full set, but without WHITEN.
     */
    private int getBeautifyFeaturesBasic() {
        return ZegoBeautifyFeature.POLISH.value() | ZegoBeautifyFeature.SHARPEN.value() | ZegoBeautifyFeature.SKIN_WHITEN.value();
    }

    /**
     * Reads room info from the global LiveRoomDataStore view model, not from getRoomInformation.
     * If either the model or its room info is null, nothing is sent. Otherwise the room id and the
     * chosen type go to the view model under this component's tag and lifecycle owner.
     */
    private void updateForbidType(String type) {
        RoomInformationModel roomInformationModel = LiveRoomDataStore.getInstance()
                .getLiveRoomViewModel().getRoomInformationLiveData();
        if (roomInformationModel != null) {
            IMRoomInfoModel roomInfo = roomInformationModel.getRoomInfo();
            if (roomInfo != null) {
                getRoomViewModel().liveSetForbidType(getTag(), getLifecycleOwner(), roomInfo.getId(), type);
            }
        }
    }

    /**
     * The receiver is registered through a BroadcastRegistry built on this component's lifecycle
     * owner, for the "extra_close_drawer" action. Any broadcast with that action closes the
     * drawer.
     */
    private void registerCloseDrawerReceiver() {
        new BroadcastRegistry(getLifecycleOwner())
                .register(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        drawer.close();
                    }
                }, "extra_close_drawer");
    }

    /**
     * Called on a successful login. Each call builds a new anonymous listener and a new wrapper
     * chain, so dialog state kept inside an earlier listener, such as forbidTypeDialog, is not
     * carried over.
     */
    private void setupMenuCallbacks() {
        // The drawer is made visible here, so it can stay hidden until a login succeeds.
        if (drawer.getVisibility() != View.VISIBLE) {
            drawer.setVisibility(View.VISIBLE);
        }
        setUserRoleCallback(new ToolboxActionListener() {
            // Created on the first "off" message and reused afterwards for as long as this
            // listener instance is installed.
            private ForbidTypeDialog forbidTypeDialog;

            @Override
            public void onChatToolClick(UserRoleEnum role) {
                getRoomController().getChatActions().openChatPanel();
            }

            @Override
            public void onToolMessage(UserRoleEnum role, String miniType) {
                // When the current type is "off", a dialog is shown so the user can pick a type,
                // and the pick is then sent through updateForbidType. Any other value, including
                // null, sends "off" directly.
                if ("off".equals(miniType)) {
                    if (forbidTypeDialog == null) {
                        forbidTypeDialog = new ForbidTypeDialog(getComponentContext(), getLifecycleOwner(), new ForbidTypeDialog.OnForbidTypeListener() {
                            @Override
                            public void onTypeSelected(String updateMiniType) {
                                updateForbidType(updateMiniType);
                            }
                        });
                    }
                    forbidTypeDialog.show();
                } else {
                    updateForbidType("off");
                }
            }

            @Override
            public void onConnectToolClick(UserRoleEnum role) {
                getRoomController().getRoomActions().openUserConnect();
            }

            @Override
            public void onMicToolClick(UserRoleEnum role) {
                // Applies the same role-based camera check as refreshDeviceStates. If the relevant
                // camera flag is false, only a toast is shown; otherwise openCamera is called on
                // the device state.
                DeviceStateHolder state = getRoomController().getDeviceState();
                if (isAnchor() && !state.isSelfCameraOn()) {
                    showCameraPermissionTip();
                } else if (!isAnchor() && !state.isCameraOn()) {
                    showCameraPermissionTip();
                } else {
                    getRoomController().getDeviceState().openCamera();
                }
            }


            @Override
            public void onGiftToolClick(UserRoleEnum role) {
                // The bundle is filled only when live info exists; otherwise the route opens with
                // an empty bundle. The drawer is closed here, and DrawerActionForwarder closes it
                // again afterwards.
                Bundle bundle = new Bundle();
                if (getLiveInfo() != null) {
                    String lId = getLiveInfo().getId();
                    String uid = getLiveInfo().getUid();
                    String liveId = getLiveInfo().getLiveId();
                    String imGroupId = getLiveInfo().getImGroupId();
                    bundle.putString("extra_l_id", lId);
                    bundle.putString("extra_t_uid", uid);
                    bundle.putString("extra_live_id", liveId);
                    bundle.putString("extra_im_group_id", imGroupId);
                }
                Router.navigate("/live/manage/list", bundle);
                hideDrawer();
            }

            @Override
            public void onSeatToolClick(UserRoleEnum role) {
                getRoomController().getLiveActions().openSeatList();
            }

            @Override
            public void onMusicToolClick(UserRoleEnum role) {
                getRoomController().getChatActions().showNewcomerList();
            }

            @Override
            public void onVoteToolClick(UserRoleEnum role) {
                getRoomController().getRoomActions().openMicPermission();
            }

            @Override
            public void onGameToolClick(UserRoleEnum role) {
                getRoomController().getLiveActions().openAssistant();
            }

            @Override
            public void onBeautyToolClick(UserRoleEnum role) {
                // Beauty is offered only when the camera that matches the role is on; otherwise a
                // toast appears and no dialog is created.
                DeviceStateHolder state = getRoomController().getDeviceState();
                if (isAnchor() && !state.isSelfCameraOn()) {
                    showCameraPermissionTip();
                } else if (!isAnchor() && !state.isCameraOn()) {
                    showCameraPermissionTip();
                } else {
                    if (beautifyDialog == null) {
                        beautifyDialog = new BeautifyDialog(getComponentContext());
                        beautifyOption = new ZegoBeautifyOption();
                        // The initial polish step and sharpen factor both take the dialog's mopi
                        // progress, and the whiten factor takes its skin-white progress.
                        beautifyOption.polishStep = beautifyDialog.getMopiProgress();
                        beautifyOption.sharpenFactor = beautifyDialog.getMopiProgress();
                        beautifyOption.whitenFactor = beautifyDialog.getSkinWhiteProgress();
                        beautifyDialog.setListener(new BeautifyDialog.OnBeautifyChangeListener() {
                            @Override
                            public void onItemValueChanged(int position, float value) {
                                // Positions 0, 1 and 2 set polish, sharpen and whiten. Any other
                                // position leaves the option unchanged but still reapplies it.
                                // Because the full feature mask is enabled on every change, moving
                                // a slider turns beautify back on even after the switch turned it
                                // off.
                                if (position == 0) {
                                    // 磨皮
                                    beautifyOption.polishStep = value;
                                }
                                if (position == 1) {
                                    // 锐化
                                    beautifyOption.sharpenFactor = value;
                                }
                                if (position == 2) {
                                    // 美白
                                    beautifyOption.whitenFactor = value;
                                }
                                ZegoExpressEngine.getEngine().enableBeautify(getBeautifyFeaturesAll());
                                ZegoExpressEngine.getEngine().setBeautifyOption(beautifyOption);
                            }

                            @Override
                            public void onSwitchChanged(boolean isSwitchOn) {
                                // Off sends the NONE feature value, which disables every feature;
                                // on restores the full four-feature mask. The option values are
                                // left unchanged either way.
                                if (!isSwitchOn) {
                                    ZegoExpressEngine.getEngine().enableBeautify(ZegoBeautifyFeature.NONE.value());
                                } else {
                                    ZegoExpressEngine.getEngine().enableBeautify(getBeautifyFeaturesAll());
                                }
                            }

                            @Override
                            public void onDismiss() {
                                // Clears the anchor's beautify-active flag that is set right after
                                // show below, so for anchors the two calls come in pairs.
                                if (isAnchor()) {
                                    getRoomController().getAnchorActions().setBeautifyActive(false);
                                }
                            }
                        });
                    }
                    beautifyDialog.show();
                    // The flag is set after every show, including reuse of the existing dialog.
                    if (isAnchor()) {
                        getRoomController().getAnchorActions().setBeautifyActive(true);
                    }
                }
            }

            @Override
            public void onPkToolClick(UserRoleEnum role) {
                // A paid call stops the PK flow before the tracking event and navigation. The
                // wrapping DrawerActionForwarder still closes the drawer after this return.
                if (getLiveInfo() != null && getLiveInfo().isPaidCall()) {
                    ToastUtil.show(getComponentContext(), R.string.live_not_attachment_pk_in_paid_live);
                    return;
                }
                EventTracker.onEvent("live_tools_initiate_connection", "直播间-辅助工具-发起连线");
                Router.navigate("/live/pk_teacher_list");
                hideDrawer();
            }

            @Override
            public void onRechargeToolClick(UserRoleEnum role) {
                // The drawer is closed before the recharge screen opens.
                hideDrawer();
                getRoomController().getRoomActions().openRecharge();
            }

            @Override
            public void onCallbackToolClick(UserRoleEnum role) {
                // Passes the application context from LiveRequestApi, an empty string and two
                // nulls.
                getRoomController().getAnchorActions().showTeacherInvite(LiveRequestApi.getAppContext(), "", null, null);
            }

            @Override
            public void onCameraToolClick(UserRoleEnum role) {
                LiveRoomTracker.showRoomTool("拍照");
                getRoomController().getLiveActions().setPhotoMode(true);
            }

            @Override
            public void onTeacherToolClick(UserRoleEnum role) {
                // The role passed in with the click decides the action: TEACHER invites a teacher,
                // and every other role opens the user invite with a null argument.
                if (UserRoleEnum.TEACHER == role) {
                    getRoomController().getLiveActions().inviteTeacher();
                } else {
                    getRoomController().getLiveActions().openUserInvite(null);
                }

            }

            @Override
            public void onTarrowToolClick(UserRoleEnum role) {
                LiveRoomTracker.showRoomTool("情感测评");
                LiveNavigator.openAssessLive();
            }

            @Override
            public void onPictureToolClick(UserRoleEnum role) {
                LiveRoomTracker.showRoomTool("图片");
                getRoomController().getLiveActions().setPhotoMode(false);
            }

        });
    }

    private void showCameraPermissionTip() {
        // The toast text comes from the activity's resources, while the toast itself uses the
        // component context.
        ToastUtil.show(getComponentContext(), getActivity().getString(R.string.live_room_open_camera_tips));
    }

    @Override
    public void setToggleCallback(RoomToolBoxDrawer.ToggleCallback listener) {
        // Only the open-start and close-end events are forwarded to the given listener, wrapped
        // once per call.
        drawer.setToggleCallback(new DrawerToggleForwarder(listener));
    }

    @Override
    public void onLoginStateChanged(LoginStateModel stateModel) {
        // A null state and a relogin are both ignored. Only a successful login installs the tool
        // callbacks; a failed login changes nothing.
        if (stateModel == null) {
            return;
        }
        if (stateModel.isRelogin()) {
            return;
        }
        if (stateModel.isLoginSuccess()) {
            setupMenuCallbacks();
        }
    }

    @Override
    public void updateMicType(String type) {
        // Does nothing when the current data source provides no mic tool. After the type is set,
        // the same data model is passed back so the drawer redraws.
        if (toolBoxContext.getMicTool() != null) {
            toolBoxContext.getMicTool().setMicType(type);
            toolBoxContext.refreshDataModel(toolBoxContext.getDataModel());
        }
    }

    @Override
    public void toggleDrawer() {
        // Toggles based on the drawer's own open flag, so repeated calls alternate between close
        // and open.
        if (drawer.isOpened()) {
            drawer.close();
        } else {
            drawer.open();
        }
    }

    @Override
    public void onRoomModeChanged(RoomModeEnum mode) {
        // A null role state returns early. Only TEACHER rebuilds the data source from the current
        // request; other roles, or a null role, leave the data source unchanged.
        UserRoleState roleModel = getRoomViewModel().getUserRoleLiveData();
        if (roleModel == null) {
            return;
        }
        UserRoleEnum role = roleModel.getRole();
        if (UserRoleEnum.TEACHER == role) {
            RoomRequestHolder requestHolder = getRoomController().getRequestHolder();
            toolBoxContext.setDataSource(new RequestDataSource(requestHolder.getRequest()));
        }
    }

    @Override
    public void onTimestampChanged(Long time) {
        // A null or zero time is ignored. Null is checked first, so unboxing for the comparison
        // with 0 cannot fail. A nonzero time starts the server-recommend countdown and redraws the
        // drawer.
        if (time == null || time == 0) {
            return;
        }
        ToolBoxDataModel dataModel = toolBoxContext.getDataModel();
        dataModel.setServerRecommendRestoreTime(time);
        dataModel.setServerRecommendCountDown(true);
        toolBoxContext.refreshDataModel(dataModel);
    }

    @Override
    public void setUserRoleCallback(ToolboxActionListener callback) {
        // Clicks arrive at GuardedRoleCallback first, then DrawerActionForwarder, then the given
        // listener, and finally the drawer is closed. A click blocked by the guard never reaches
        // the close step.
        toolBoxContext.setListener(new GuardedRoleCallback(new DrawerActionForwarder(callback)));
    }

    @Override
    public void onTimeChanged(Long time) {
        // Same handling as onTimestampChanged, except that it sets the reward restore time and the
        // reward countdown flag.
        if (time == null || time == 0) {
            return;
        }
        ToolBoxDataModel dataModel = toolBoxContext.getDataModel();
        dataModel.setRewardRestoreTime(time);
        dataModel.setRewardCountDown(true);
        toolBoxContext.refreshDataModel(dataModel);
    }

    @Override
    public void onRoomInfoUpdated(RoomInformationModel roomInformationModel) {
        // The passed model is not read. The context is reset first, and the camera and mic tool
        // types are then rebuilt from the current device state.
        resetToolBoxContext();
        refreshDeviceStates();
    }

    @Override
    public void onRoleChanged(UserRoleState roleState) {
        // roleState itself must be non-null. A null role, controller or request holder returns
        // early without changing the data source.
        UserRoleEnum role = roleState.getRole();
        if (role == null || getRoomController() == null || getRoomController().getRequestHolder() == null) {
            return;
        }
        RoomRequestHolder requestHolder = getRoomController().getRequestHolder();
        boolean micEnable = getRoomController().getRoomSettings().isMicAllowed();
        switch (role) {
            case TEACHER:
                toolBoxContext.setDataSource(new RequestDataSource(requestHolder.getRequest()));
                break;
            case NORMAL_USER:
            case SEAT_QUEUE_FIRST_USER:
            case SEAT_QUEUE_USER:
            case SEAT_UP_USER:
                // All four non-teacher roles share one data source. It is refreshed with the
                // current mic permission, role state and request before being set on the context
                // again.
                if (userDataSource == null) {
                    userDataSource = new UserToolBoxDataSource();
                }
                userDataSource.setMicEnabled(micEnable);
                userDataSource.setRoleState(roleState, requestHolder.getRequest());
                toolBoxContext.setDataSource(userDataSource);
                break;
            // Any other role leaves the current data source in place.
            default:
                break;
        }
    }


    @Override
    protected void initData() {
        // Requires drawer from initView. The context is created before the drawer is attached to
        // the activity and before the close receiver can fire.
        toolBoxContext = new RoomToolBoxContext(getComponentContext(), getLifecycleOwner(), drawer);
        drawer.attachActivity(getActivity());
        registerCloseDrawerReceiver();
    }

    @Override
    protected void initView(View rootView) {
        drawer = rootView.findViewById(R.id.tool_box_drawer);
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean onBackPressed() {
        // The base class gets the first chance to handle back. Otherwise back is consumed only by
        // closing an open drawer.
        if (super.onBackPressed()) {
            return true;
        }
        if (drawer != null && drawer.isOpened()) {
            drawer.close();
            return true;
        }
        return false;
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Registers this component with the room data store, keyed by its class, so store updates
        // can reach the callbacks here.
        getLiveRoomDataStore().setLiveRoomDataStoreListener(getClass(), this);
    }

    @Override
    public void updateCameraType(String type) {
        // Does nothing when the current data source has no camera tool. Otherwise it updates the
        // tool and redraws using the same data model.
        if (toolBoxContext.getCameraTool() != null) {
            toolBoxContext.getCameraTool().setCameraType(type);
            toolBoxContext.refreshDataModel(toolBoxContext.getDataModel());
        }
    }

    // 点击任一工具后收起抽屉
    private class DrawerActionForwarder extends DelegatingRoleCallback {
        /**
         * hideDrawer runs after the wrapped call returns, even if that call returned early, as
         * with the paid-call PK toast. Handlers that already close the drawer themselves cause a
         * second close.
         */
        public DrawerActionForwarder(ToolboxActionListener callback) {
            super(callback);
        }

        @Override
        public void onChatToolClick(UserRoleEnum role) {
            super.onChatToolClick(role);
            hideDrawer();
        }

        @Override
        public void onToolMessage(UserRoleEnum role, String miniType) {
            super.onToolMessage(role, miniType);
            hideDrawer();
        }

        @Override
        public void onConnectToolClick(UserRoleEnum role) {
            super.onConnectToolClick(role);
            hideDrawer();
        }

        @Override
        public void onMicToolClick(UserRoleEnum role) {
            super.onMicToolClick(role);
            hideDrawer();
        }

        @Override
        public void onGiftToolClick(UserRoleEnum role) {
            super.onGiftToolClick(role);
            hideDrawer();
        }

        @Override
        public void onSeatToolClick(UserRoleEnum role) {
            super.onSeatToolClick(role);
            hideDrawer();
        }

        @Override
        public void onMusicToolClick(UserRoleEnum role) {
            super.onMusicToolClick(role);
            hideDrawer();
        }

        @Override
        public void onVoteToolClick(UserRoleEnum role) {
            super.onVoteToolClick(role);
            hideDrawer();
        }

        @Override
        public void onGameToolClick(UserRoleEnum role) {
            super.onGameToolClick(role);
            hideDrawer();
        }

        @Override
        public void onBeautyToolClick(UserRoleEnum role) {
            super.onBeautyToolClick(role);
            hideDrawer();
        }

        @Override
        public void onPkToolClick(UserRoleEnum role) {
            super.onPkToolClick(role);
            hideDrawer();
        }

        @Override
        public void onRechargeToolClick(UserRoleEnum role) {
            super.onRechargeToolClick(role);
            hideDrawer();
        }

        @Override
        public void onCallbackToolClick(UserRoleEnum role) {
            super.onCallbackToolClick(role);
            hideDrawer();
        }

        @Override
        public void onCameraToolClick(UserRoleEnum role) {
            super.onCameraToolClick(role);
            hideDrawer();
        }

        @Override
        public void onTeacherToolClick(UserRoleEnum role) {
            super.onTeacherToolClick(role);
            hideDrawer();
        }

        @Override
        public void onTarrowToolClick(UserRoleEnum role) {
            super.onTarrowToolClick(role);
            hideDrawer();
        }

        @Override
        public void onPictureToolClick(UserRoleEnum role) {
            super.onPictureToolClick(role);
            hideDrawer();
        }
    }

    /**
     * The outermost wrapper. When a room feature check fails, the click is dropped entirely: the
     * handler does not run and the drawer does not close.
     */
    private class GuardedRoleCallback extends DelegatingRoleCallback {
        private final LiveRoomDataStore liveRoomDataStore;

        public GuardedRoleCallback(ToolboxActionListener callback) {
            super(callback);
            // The data store is captured once, when the chain is built, and queried on each gated
            // click.
            liveRoomDataStore = getLiveRoomDataStore();
        }

        @Override
        public void onGameToolClick(UserRoleEnum role) {
            // The game tool goes through only when the room feature allows sending a server
            // recommend.
            if (liveRoomDataStore.getRoomFeature().checkCanSendServerRecommend()) {
                super.onGameToolClick(role);
            }
        }

        @Override
        public void onTeacherToolClick(UserRoleEnum role) {
            // The teacher tool goes through only when the room feature allows sending a reward.
            if (liveRoomDataStore.getRoomFeature().checkCanSendReward()) {
                super.onTeacherToolClick(role);
            }
        }
    }

    /**
     * Passes the drawer's open-start and close-end events through to the listener given to
     * setToggleCallback.
     */
    private class DrawerToggleForwarder implements RoomToolBoxDrawer.ToggleCallback {
        private RoomToolBoxDrawer.ToggleCallback toggleCallback;

        public DrawerToggleForwarder(RoomToolBoxDrawer.ToggleCallback callback) {
            toggleCallback = callback;
        }

        @Override
        public void onOpenStart() {
            toggleCallback.onOpenStart();
        }

        @Override
        public void onCloseEnd() {
            toggleCallback.onCloseEnd();
        }
    }

    /**
     * Forwards every listener callback unchanged to the wrapped delegate, so subclasses override
     * only the callbacks they change and call super to keep the chain going.
     */
    private class DelegatingRoleCallback implements ToolboxActionListener {
        private ToolboxActionListener delegate;

        public DelegatingRoleCallback(ToolboxActionListener callback) {
            delegate = callback;
        }

        @Override
        public void onChatToolClick(UserRoleEnum role) {
            delegate.onChatToolClick(role);
        }

        @Override
        public void onToolMessage(UserRoleEnum role, String miniType) {
            delegate.onToolMessage(role, miniType);
        }

        @Override
        public void onConnectToolClick(UserRoleEnum role) {
            delegate.onConnectToolClick(role);
        }

        @Override
        public void onMicToolClick(UserRoleEnum role) {
            delegate.onMicToolClick(role);
        }

        @Override
        public void onGiftToolClick(UserRoleEnum role) {
            delegate.onGiftToolClick(role);
        }

        @Override
        public void onSeatToolClick(UserRoleEnum role) {
            delegate.onSeatToolClick(role);
        }

        @Override
        public void onMusicToolClick(UserRoleEnum role) {
            delegate.onMusicToolClick(role);
        }

        @Override
        public void onVoteToolClick(UserRoleEnum role) {
            delegate.onVoteToolClick(role);
        }

        @Override
        public void onGameToolClick(UserRoleEnum role) {
            delegate.onGameToolClick(role);
        }

        @Override
        public void onBeautyToolClick(UserRoleEnum role) {
            delegate.onBeautyToolClick(role);
        }

        @Override
        public void onPkToolClick(UserRoleEnum role) {
            delegate.onPkToolClick(role);
        }

        @Override
        public void onRechargeToolClick(UserRoleEnum role) {
            delegate.onRechargeToolClick(role);
        }

        @Override
        public void onCallbackToolClick(UserRoleEnum role) {
            delegate.onCallbackToolClick(role);
        }

        @Override
        public void onCameraToolClick(UserRoleEnum role) {
            delegate.onCameraToolClick(role);
        }

        @Override
        public void onTeacherToolClick(UserRoleEnum role) {
            delegate.onTeacherToolClick(role);
        }

        @Override
        public void onTarrowToolClick(UserRoleEnum role) {
            delegate.onTarrowToolClick(role);
        }

        @Override
        public void onPictureToolClick(UserRoleEnum role) {
            delegate.onPictureToolClick(role);
        }
    }
}
