package com.lanvovo.dashi.live.room.ui.component.impl;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.exception.RoomInitFailException;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomController;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.livestream.LiveEngine;
import com.lanvovo.dashi.livestream.engine.impl.AudioRoomEngine;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.LoginFlowModel;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.permission.PermissionHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 直播间核心组件：进房登录流程（IM 登录、加群）、推流、摄像头开关，并在角色确定后同步给房间控制器
 */
public class LiveCoreComponent extends BaseRoomComponent {

    /**
     * 角色是否已经同步给房间控制器，ShareRoleConsumer 置位
     */
    boolean hasSharedRole;

    private boolean cameraEnabled;

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // 连麦需要录音权限，拒绝时只提示
        PermissionHelper.request(getActivity(), Manifest.permission.RECORD_AUDIO)
                .subscribe(new RecordPermissionObserver(this));
        refreshLoginState(false);
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * 进房登录：IM 登录并加入房间群，结果以 LoginStateModel 发给所有组件
     */
    public void refreshLoginState(boolean relogin) {
        IMRoomInfoModel roomInfo = getImRoomInfo();
        IMSendUserModel user = getCurrentUser();
        if (roomInfo == null || user == null) {
            return;
        }
        // the room's user is the app's signed-in user
        if (TextUtils.isEmpty(user.getUid()) && UserCenter.isLogin()) {
            user.setUid(UserCenter.getUid());
            user.setNickname(UserCenter.getNickname());
            user.setAvatar(UserCenter.getAvatar());
            getRoomViewModel().shareCurrentUser(user);
        }
        LoginFlowModel loginModel = new LoginFlowModel();
        loginModel.userInfo = user;
        Observable.just(loginModel)
                .flatMap(new LoginFlowStep(this, roomInfo))
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> {
                    // the joined room's information goes to every component (its state and the user's role: the bottom
                    // bar locks while it takes the role's state), then the login's success, which shows the bar
                    getRoomViewModel().shareRoomInformation(getRoomInformation());
                    LoginStateModel state = new LoginStateModel(true, relogin);
                    getRoomViewModel().shareIMLoginState(state);
                    getRoomViewModel().shareLoginState(state);
                }, throwable -> getRoomViewModel().shareLoginState(new LoginStateModel(false, relogin)));
    }

    /**
     * IM 群检查通过后确认登录流程，记录当前房间与群
     */
    ObservableSource<LoginFlowModel> ensureImLogin(LoginFlowModel loginModel, String roomId, String imGroupId) {
        LiveEngine.getInstance().setRoomId(roomId);
        if (loginModel.userInfo != null) {
            LiveEngine.getInstance().setUserId(loginModel.userInfo.getUid());
        }
        return Observable.just(loginModel);
    }

    @Override
    public void onUserRoleChanged(UserRoleState state) {
        if (state == null || getRoomController() == null) {
            return;
        }
        Observable.just(Boolean.TRUE)
                .subscribe(new ShareRoleConsumer(this), new ErrorIgnoreConsumer(this));
    }

    private AudioRoomEngine engine() {
        return LiveEngine.getInstance().getEngine();
    }

    public void startPublish() {
        engine().startPublish()
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(RxUtil.getEmptyConsumer(), new ErrorIgnoreConsumer(this));
    }

    public void stopPublish() {
        engine().stopPublish()
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(RxUtil.getEmptyConsumer(), new ErrorIgnoreConsumer(this));
    }

    public void enableCamera() {
        switchCamera(true);
    }

    public void disableCamera() {
        switchCamera(false);
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    /**
     * Shows or stops the local user's video: the camera follows enable while uid is the local user.
     */
    public void updateLocalVideo(boolean enable, String uid) {
        IMSendUserModel user = getCurrentUser();
        if (user == null || uid == null || !uid.equals(user.getUid())) {
            return;
        }
        switchCamera(enable);
    }

    private void switchCamera(boolean enable) {
        cameraEnabled = enable;
        getRoomModel().setEnableCamera(enable);
        boolean micOn = getRoomViewModel().getMicStateLiveData() != null && !getRoomViewModel().getMicStateLiveData().closeMic();
        engine().updateMicAndCamera(micOn, enable)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(RxUtil.getEmptyConsumer(), new ErrorIgnoreConsumer(this));
    }

    /**
     * Keeps roomInfo so the later join step uses the same room and IM group that was checked.
     */
    static class LoginFlowStep implements Function<LoginFlowModel, ObservableSource<LoginFlowModel>> {
        final LiveCoreComponent component;
        final IMRoomInfoModel roomInfo;

        LoginFlowStep(LiveCoreComponent component, IMRoomInfoModel roomInfo){
            this.component = component;
            this.roomInfo = roomInfo;
        }

        @Override
        public ObservableSource<LoginFlowModel> apply(LoginFlowModel loginModel) throws Exception{
            // The group check uses this user and the room's IM group id; ImResultChecker then
            // JoinGroupStep follow, in that order.
            return this.component.getRoomHost().getCallbackHolder().checkImGroup(loginModel.userInfo, this.roomInfo.getImGroupId()).flatMap(new ImResultChecker(this, loginModel)).flatMap(new JoinGroupStep(this));
        }

        static class ImResultChecker implements Function<IMResultModel, Observable<LoginFlowModel>> {
            final LoginFlowStep step;
            final LoginFlowModel loginModel;

            ImResultChecker(LoginFlowStep step, LoginFlowModel loginModel){
                this.step = step;
                this.loginModel = loginModel;
            }

            @Override
            public Observable<LoginFlowModel> apply(IMResultModel imResult) throws Exception{
                // Only a result that is neither successful nor a disbanded group fails; a disbanded group
                // goes on like a success. The failure carries the IM result code.
                if(!imResult.isSuccess() && !imResult.isGroupDisband()){
                    return Observable.error(new RoomInitFailException(imResult.getCode()));
                } else {
                    // Stored on loginModel before it is passed on, so later steps can read the IM result.
                    this.loginModel.imRsult = imResult;
                    return Observable.just(this.loginModel);
                }
            }
        }

        static class JoinGroupStep implements Function<LoginFlowModel, ObservableSource<LoginFlowModel>> {
            final LoginFlowStep step;

            JoinGroupStep(LoginFlowStep step){
                this.step = step;
            }

            @Override
            public ObservableSource<LoginFlowModel> apply(LoginFlowModel loginModel) throws Exception{
                // Room id and group id come from the enclosing step's roomInfo, so the join targets the room
                // whose group was checked.
                return this.step.component.ensureImLogin(loginModel, this.step.roomInfo.getId(), this.step.roomInfo.getImGroupId());
            }
        }
    }
}
