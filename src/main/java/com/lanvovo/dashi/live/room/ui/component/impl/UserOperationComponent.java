/*
 * Turns user-management actions in a live room into RxJava Observables: showing a user's profile,
 * moving users on or off seats, removing them from the seat queue or the room, muting them,
 * managing room admins and the blacklist. Nearly every method reads the room id and live id from
 * getImRoomInfo() and hands them, with className as the caller tag, to the matching request on
 * getRoomViewModel(). Some actions first open a dialog and flatMap its result into the request, so
 * a cancelled dialog completes empty. showUserProfile builds on obtainSeatUpUserProfile2, and
 * downSeat and removeSpeaker both end in leaveSeat2.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.ui.component.contract.UserOperationContract;

import com.lanvovo.dashi.live.room.ui.dialog.holder.DownSeatCause;

import io.reactivex.functions.Function;
import android.view.View;

import com.lanvovo.dashi.live.LiveNavigator;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.UserProfileDialogListener;
import com.lanvovo.dashi.live.room.ui.dialog.UserProfileDialog;
import com.lanvovo.dashi.live.room.ui.dialog.DownSeatRequest;
import com.lanvovo.dashi.live.room.ui.dialog.KickOutRequest;
import com.lanvovo.dashi.live.room.ui.dialog.base.ConfirmDialogBuilder;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

/**
 * Holds no state of its own; room info, role and seat data come from base-class getters each time
 * a method runs. Most methods read them when called, but obtainSeatUpUserProfile2 reads the room
 * title only when the response arrives.
 */
public class UserOperationComponent extends BaseRoomComponent implements UserOperationContract {

    /**
     * Passed as the first argument of every view-model request; being a literal, it stays the same
     * if the class is renamed or moved.
     */
    private static final String className = "com.lanvovo.dashi.live.room.ui.component.impl.UserOperationComponent";

    /**
     * Adds nothing to the base create step; the view and data hooks below are left empty.
     */
    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
    }

    @Override
    protected void initView(View contentView) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTag() {
        // Uses the runtime class, so a subclass would report its own simple name rather than
        // "UserOperationComponent".
        return this.getClass().getSimpleName();
    }

    @Override
    public Observable<UserProfileDialog.Result> showUserProfile(final String userId, final boolean isSpeaker) {
        // Fetches the profile first and then switches to the dialog's result stream, so the dialog
        // can open only after the profile request emits; isSpeaker only sets the role in the built
        // question info.
        return obtainSeatUpUserProfile2(userId, isSpeaker)
                .flatMap(new Function<RoomQuestionModel, ObservableSource<UserProfileDialog.Result>>() {
                    @Override
                    public ObservableSource<UserProfileDialog.Result> apply(RoomQuestionModel roomQuestionModel) throws Exception {
                        // With no model or no question info, no dialog is shown and a default Result is emitted.
                        if (null == roomQuestionModel || null == roomQuestionModel.getQuestionInfo()) {
                            return Observable.just(new UserProfileDialog.Result());
                        }
                        // True for a teacher or a room manager; it is passed as the first
                        // setTeacher argument, while the second is true only for a teacher, so a
                        // manager who is not a teacher gets (true, false).
                        final boolean isHost = UserRoleEnum.TEACHER == getUserRole() || getRoomStatus().isManager();
                        final String mine = getCurrentUser().getUid();
                        // Marks whether the profile belongs to the signed-in user; equals is
                        // called on the profile's uid, so a null uid there throws inside flatMap
                        // and reaches the subscriber as onError.
                        final boolean current = (roomQuestionModel.getQuestionInfo().getUid()).equals(mine);
                        return new UserProfileDialog(getContext(), getLifecycleOwner(), new UserProfileDialogListener() {
                            @Override
                            public void onOpenTarot(SeatUpUserProfileModel seatUpUserProfileModel) {
                                // Hands the whole profile model from the dialog to the tarot
                                // detail screen.
                                LiveNavigator.openTarotDetail(getActivity(), seatUpUserProfileModel);
                            }

                            @Override
                            public void onSeatUp() {
                                // Only records tracking events, using the userId given to
                                // showUserProfile and the question text, with the last two
                                // arguments null.
                                getRoomHost().trackExpenseGoClick()
                                        .trackNewcomerTeacherInviteShow(userId, roomQuestionModel.getQuestionInfo().getQuestion(), null, null);
                            }

                            // Closing the dialog triggers no extra work here.
                            @Override
                            public void onDismiss() {
                            }
                        }, current).showDialog(getActivity(), roomQuestionModel)
                                .setTeacher(isHost, UserRoleEnum.TEACHER == getUserRole())
                                .build();
                    }
                });
    }

    @Override
    public Observable<RoomQuestionModel> obtainSeatUpUserProfile2(final String uid, final boolean isSpeaker) {

        // Maps the HTTP wrapper into a RoomQuestionModel; a failed response gives an empty model
        // with no question info, which showUserProfile turns into a default Result.
        return getRoomViewModel().obtainSeatUpUserProfile(this.className, uid)
                .map(new Function<HttpModel<SeatUpUserProfileModel>, RoomQuestionModel>() {
                    @Override
                    public RoomQuestionModel apply(HttpModel<SeatUpUserProfileModel> response) throws Exception {
                        if (!response.success()) {
                            return new RoomQuestionModel();
                        }
                        // On success the data is used without a null check; fields are copied
                        // under new names, e.g. issue becomes question, birthTime becomes
                        // birthdayTime and username becomes nickname.
                        SeatUpUserProfileModel userProfileModel = response.getData();
                        RoomQuestionModel questionModel = new RoomQuestionModel();
                        IMOutSitModel questionInfo = new IMOutSitModel();
                        questionInfo.setQuestion(userProfileModel.getIssue());
                        questionInfo.setSex(userProfileModel.getSex());
                        questionInfo.setBirthdayTime(userProfileModel.getBirthTime());
                        questionInfo.setUid(userProfileModel.getUid());
                        questionInfo.setNickname(userProfileModel.getUsername());
                        questionInfo.setAvatar(userProfileModel.getAvatar());
                        questionInfo.setUserType(userProfileModel.getUserType());
                        // Only speakers get a role set; for others the role keeps whatever default
                        // IMOutSitModel has.
                        if (isSpeaker) {
                            questionInfo.setRole("speaker");
                        }
                        questionModel.setQuestionInfo(questionInfo);
                        // The raw profile is kept next to the copied fields, which is what the
                        // tarot callback later receives.
                        questionModel.setSeatUpUserProfile(userProfileModel);
                        // The room title is read when the response is mapped, not when this method
                        // is called.
                        questionModel.setTheme(getImRoomInfo().getTitle());
                        return questionModel;
                    }
                });
    }

    @Override
    public Observable<HttpModel> jumpToTopSeat(String uid) {
        final IMRoomInfoModel info = getImRoomInfo();
        final IMSeatListModel seatListModel = getRoomInformation().getSeatList();

        final String roomId = info.getId();
        final String liveId = info.getLiveId();
        // Targets the slot after the users seated now: with 3 seated users the seat id is 4, with
        // none it is 1; the count is taken when this method is called.
        final int seatId = seatListModel.getSitUserList().size() + 1;
        return getRoomViewModel().jumpTopSeat(className, roomId, liveId, seatId, uid);
    }

    @Override
    public Observable<HttpModel<IMApplySeatWrapperModel>> seatUpInvitedUser(IMInviteSitModel inviteSitModel) {
        final IMRoomInfoModel info = getImRoomInfo();
        final String roomId = info.getId();
        final String liveId = info.getLiveId();
        // Only the invited user's id is taken from the invite model; room and live ids come from
        // the current room info.
        return getRoomViewModel().seatUp(className, roomId, liveId, inviteSitModel.getInviteUserId());
    }

    @Override
    public Observable<HttpModel> inviteUserSeatUp2(String userId) {
        final IMRoomInfoModel info = getImRoomInfo();
        final String roomId = info.getId();
        final String liveId = info.getLiveId();
        // Only this request is given RxSchedulerUtil.mainThread(); the other requests here return the
        // view model stream as it comes.
        return getRoomViewModel()
                .inviteUserSeatUp(className, roomId, liveId, userId)
                .compose(RxSchedulerUtil.mainThread());

    }

    @Override
    public Observable<HttpModel> confirmKickOutQueue(final String uid, final String nickname, final String role) {
        final IMRoomInfoModel info = getImRoomInfo();
        final String roomId = info.getId();
        final String liveId = info.getLiveId();
        // The room and live ids are captured before the dialog opens, so the request uses the room
        // as it was when this method was called.
        return new ConfirmDialogBuilder(getContext(), getLifecycleOwner())
                .setTitle(getContext(), R.string.base_tip_title)
                .setMessage(getContext(), R.string.live_room_kick_out_queue_tip)
                .setNegative(getContext(), R.string.base_cancel)
                .setPositive(getContext(), R.string.base_confirm)
                .build()
                .flatMap(new Function<ConfirmDialog2.Result, ObservableSource<HttpModel>>() {
                    @Override
                    public ObservableSource<HttpModel> apply(ConfirmDialog2.Result result) throws Exception {
                        // A cancel is tracked and completes without a request; a result that is
                        // neither cancel nor confirm also completes empty, but without tracking.
                        if (result.isCancel()) {
                            LiveRoomTracker.trackKickOutDialogClick("取消");
                            return Observable.empty();
                        }
                        if (result.isConfirm()) {
                            LiveRoomTracker.trackKickOutDialogClick("确定");
                            // The host nickname is read at confirm time; the request then always
                            // passes false for the student flag and 0 for the last argument.
                            LiveRoomTracker.trackKickOutConfirm(getImRoomInfo().getHostInfo().getNickname());
                            return getRoomViewModel().takeUserKickOutSeatQueue(className, roomId, liveId, uid, false, 0);
                        }
                        return Observable.empty();
                    }
                });
    }

    @Override
    public Observable<HttpModel> kickOutQueueUser(String uid, boolean isStudent) {
        final IMRoomInfoModel info = getImRoomInfo();
        final String roomId = info.getId();
        final String liveId = info.getLiveId();
        // Sends the same queue-removal request as confirmKickOutQueue but right away, with no
        // dialog, and with the caller's student flag.
        return getRoomViewModel().takeUserKickOutSeatQueue(this.className, roomId, liveId, uid, isStudent, 0);
    }

    @Override
    public Observable<HttpModel> kickOutSeatQueue(final String uid, final String nickname, final String role, final boolean isStudent) {
        final IMRoomInfoModel info = getImRoomInfo();
        final String roomId = info.getId();
        final String liveId = info.getLiveId();
        // 老师或房管需先弹窗确认，其他角色直接请求
        if (UserRoleEnum.TEACHER == getUserRole() || getRoomStatus().isManager()) {
            // Only a confirmed result sends the request; a cancelled or any other result completes
            // empty, so the subscriber gets onComplete with no HttpModel.
            return new KickOutRequest(getContext(), getLifecycleOwner())
                    .setUser(nickname, uid)
                    .checkLogin()
                    .flatMap(new Function<KickOutRequest.Result, ObservableSource<HttpModel>>() {
                        @Override
                        public ObservableSource<HttpModel> apply(KickOutRequest.Result result) throws Exception {
                            if (result.isConfirmed()) {
                                return getRoomViewModel().takeUserKickOutSeatQueue(className, roomId, liveId, uid, isStudent, 0);
                            } else if (result.isCancelled()) {
                                return Observable.empty();
                            }
                            return Observable.empty();
                        }
                    });
        } else {
            // Any other role sends the request at once with the same arguments the dialog path
            // would use.
            return getRoomViewModel().takeUserKickOutSeatQueue(this.className, roomId, liveId, uid, isStudent, 0);
        }
    }

    @Override
    public Observable<HttpModel> forbidSpeak2(String uid) {
        final IMRoomInfoModel info = getImRoomInfo();
        final String roomId = info.getId();
        final String liveId = info.getLiveId();
        final String groupId = info.getImGroupId();
        // Muting also needs the IM group id, unlike the seat requests; cancelForbidSpeak2 below
        // passes the same four ids.
        return getRoomViewModel().forbidSpeak(this.className, roomId, liveId, groupId, uid);
    }

    @Override
    public Observable<HttpModel> cancelForbidSpeak2(String uid) {
        final IMRoomInfoModel info = getImRoomInfo();
        final String roomId = info.getId();
        final String liveId = info.getLiveId();
        final String groupId = info.getImGroupId();
        return getRoomViewModel().cancelForbidSpeak(this.className, roomId, liveId, groupId, uid);
    }

    @Override
    public Observable<HttpModel> downSeat(final String userId) {
        // The manager check runs first, so a teacher who is also a room manager takes this branch
        // and is sent with the "admin" role.
        if (getRoomStatus().isManager()) {
            return new DownSeatRequest(getContext(), getLifecycleOwner())
                    .show(getActivity())
                    .flatMap(new Function<DownSeatRequest.Result, ObservableSource<HttpModel>>() {
                        @Override
                        public ObservableSource<HttpModel> apply(DownSeatRequest.Result result) throws Exception {
                            final DownSeatCause cause = result.getHolder();
                            // Both values come from the picked cause, not from the room info.
                            return leaveSeat2(cause.getPosition(), cause.getCause(), "admin", userId);
                        }
                    });
        }

        // A teacher who is not a manager picks a cause in the same dialog, but the request carries
        // the "host" role.
        if (getUserRole() == UserRoleEnum.TEACHER) {
            return new DownSeatRequest(getContext(), getLifecycleOwner())
                    .show(getActivity())
                    .flatMap(new Function<DownSeatRequest.Result, ObservableSource<HttpModel>>() {
                        @Override
                        public ObservableSource<HttpModel> apply(DownSeatRequest.Result result) throws Exception {
                            final DownSeatCause cause = result.getHolder();
                            return leaveSeat2(cause.getPosition(), cause.getCause(), "host", userId);
                        }
                    });
        }
        // Every other role skips the dialog and leaves with seat 0, the first entry of the cause
        // string array and the "speaker" role.
        String afterSeatUp = getActivity().getResources().getStringArray(R.array.live_room_im_out_seat_case_array)[0];
        return leaveSeat2(0, afterSeatUp, "speaker", userId);
    }

    @Override
    public Observable<HttpModel> removeSpeaker(String uid) {
        // Seat id and cause are both null here, which the Integer parameter of leaveSeat2 permits;
        // only the role and uid are set.
        return leaveSeat2(null, null, "speaker", uid);
    }

    @Override
    public Observable<HttpModel> removeBlackUser2(String context) {
        final String roomId = getImRoomInfo().getId();
        // Sends the argument named context before the room id and sends no live id, unlike the
        // other requests here.
        return getRoomViewModel().removeBlackUser(this.className, context, roomId);
    }

    @Override
    public Observable<HttpModel> kickOutRoom2(String context) {
        final IMRoomInfoModel info = getImRoomInfo();
        final String roomId = info.getId();
        final String liveId = info.getLiveId();
        // Here the argument named context goes after the room and live ids.
        return getRoomViewModel().kickOutRoom(this.className, roomId, liveId, context);
    }

    @Override
    public Observable<HttpModel> leaveSeat2(Integer seatId, String afterSeatUp, String role, String uid) {
        final IMRoomInfoModel info = getImRoomInfo();
        final String roomId = info.getId();
        final String liveId = info.getLiveId();
        // Shared end point for downSeat and removeSpeaker; note the view-model call takes uid
        // before seatId, a different order from this method's parameters.
        return getRoomViewModel().leaveSeat(this.className, roomId, liveId, uid, seatId, afterSeatUp, role);
    }

    @Override
    public Observable<HttpModel> addRoomManager2(String uid) {
        final IMRoomInfoModel info = getImRoomInfo();
        final String roomId = info.getId();
        final String liveId = info.getLiveId();
        // Same pattern as the other requests: current room and live ids plus the target uid, with
        // no confirmation dialog.
        return getRoomViewModel().addRoomManager(className, roomId, liveId, uid);
    }

    @Override
    public Observable<HttpModel> removeRoomManager2(String uid) {
        final IMRoomInfoModel info = getImRoomInfo();
        final String roomId = info.getId();
        final String liveId = info.getLiveId();
        // Mirrors addRoomManager2 with the same ids; the room info is read when this method is
        // called.
        return getRoomViewModel().removeRoomManager(className, roomId, liveId, uid);
    }

}
