/*
 * Shows the question of the first seated user in a live room and keeps that user's mic state on
 * screen. Room-info updates build a RoomQuestionModel from the first sit user. In the user app it
 * first fetches the remaining free time, and then updateQuestion binds it to the layout and drives
 * the apply-call cursor. Mic state arrives from control-mic messages, or from the countdown
 * started in initData when no message comes first. It is stored in three flags and rendered by
 * updateSeatUpMicStatus, which also stops the countdown. After a successful login, clicks on the
 * question layout become a stream of QuestionEvent that opens a user card or a chart.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.ui.component.contract.ICurrentQuestion;
import com.lanvovo.dashi.live.room.ui.component.contract.IMicQueue;
import com.lanvovo.dashi.live.room.ui.component.contract.ISeatQueue;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import android.graphics.Path;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveNavigator;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RemainFreeTimeModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.AddSeatUpTimeDialog;
import com.lanvovo.dashi.live.room.ui.dialog.UserProfileDialog;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.widget.RoomQuestionLayout;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.core.AccountHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.image.LingJiImageLoader;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 当前问题组件
 */
public class CurrentQuestionComponent extends BaseRoomComponent implements ICurrentQuestion {

    /**
     * Found in initView; every later method dereferences it without a null check, so initView must
     * run before any data or message callback.
     */
    private RoomQuestionLayout questionLayout;

    /**
     * Last question bound by updateQuestion; its apply id and question text decide whether the
     * next update rebinds. It is nulled when the seat list empties, so the next question always
     * binds.
     */
    private RoomQuestionModel currentQuestion;

    /**
     * May be absent from the layout; initView only looks up the avatar and name views when it is
     * present.
     */
    private ConstraintLayout oneToOneContainer;

    /**
     * These hold the last mic state of this component instance. Reconnect starts true until the
     * first mic message or countdown tick replaces it.
     */
    private boolean currentReconnect = true;
    private boolean currentOffline;
    private boolean currentMicOpen;

    private Group speakGroup;

    private LottieAnimationView speakAnimation;

    private ImageView micStatusView;

    private LImageView hostAvatarView;

    private TextView teacherNameView;

    /**
     * Subscription from initData. updateQuestion reads isDisposed to decide whether it must
     * reapply the stored mic state itself.
     */
    private Disposable countdownTimer;

    @Override
    public String getTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * Looks up the question layout and passes it the video-live flag from the live component
     * before any question is bound.
     */
    @Override
    protected void initView(View view) {
        questionLayout = view.findViewById(R.id.question_view);
        questionLayout.setVideoLive(getComponentManager().getLiveComponent().isVideoLive());
        oneToOneContainer = view.findViewById(R.id.cl_one_to_one_consult_container);
        if (null != oneToOneContainer) {
            hostAvatarView = oneToOneContainer.findViewById(R.id.iv_host_avatar);
            teacherNameView = oneToOneContainer.findViewById(R.id.tv_teacher_name);
        }
    }

    /**
     * Disposes the countdown before detaching, so a pending tick cannot render mic state into a
     * removed component.
     */
    @Override
    public void removeComponent(RoomComponent roomComponent) {
        stopCountdown();
        super.removeComponent(roomComponent);
    }

    @Override
    protected void initData() {
        // Each emitted value goes to onCountdownTick, which acts only on 0. The subscription is
        // tied to the lifecycle owner and also ends when updateSeatUpMicStatus stops it.
        countdownTimer = RxUtil.countdown(0L, 1L, 2, TimeUnit.SECONDS)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onCountdownTick);
    }

    private void stopCountdown() {
        if (null != countdownTimer && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }
    }

    /**
     * Removes every child of the question layout; updateSeatUpMicStatus re-finds its views on each
     * call for this reason.
     */
    private void clearViews() {
        questionLayout.removeAllViews();
    }

    @Override
    public RoomQuestionModel getCurrentQuestion() {
        return currentQuestion;
    }

    /**
     * Skips rebinding when the same apply id comes back. Old id "a" with text "q" and new id "a"
     * returns at once. Old id "a" with empty text and new id "a" with empty text also returns. Old
     * id "a" with empty text and new id "a" with text "q" clears the views and rebinds. A
     * different or empty old id rebinds without clearing.
     */
    @Override
    public void updateQuestion(RoomQuestionModel question) {
        boolean sameUserOld = true;
        if (null != currentQuestion && null != currentQuestion.getQuestionInfo()) {
            String QuestionOnSiteId = currentQuestion.getQuestionInfo().getQuestion();
            String ApplyIdOld = currentQuestion.getQuestionInfo().getApplyId();
            String ApplyIdNew;
            if (null != question.getQuestionInfo()) {
                ApplyIdNew = question.getQuestionInfo().getApplyId();
            } else {
                ApplyIdNew = null;
            }
            // An empty old id never counts as the same user. When this is true, the new question
            // info is non-null, because the new id equals a non-empty old id.
            sameUserOld = !TextUtils.isEmpty(ApplyIdOld) && ApplyIdOld.equals(ApplyIdNew);
            if (sameUserOld) {
                if (TextUtils.isEmpty(QuestionOnSiteId)) {
                    // Safe to dereference: sameUserOld being true implies the new question info
                    // exists.
                    String QuestionOnSiteIdNew = question.getQuestionInfo().getQuestion();
                    //新旧问题都为空时不更新
                    if ((TextUtils.isEmpty(QuestionOnSiteId) && TextUtils.isEmpty(QuestionOnSiteIdNew))) {
                        return;
                    } else {
                        //只是问题更新了，需要重新布局
                        clearViews();
                    }
                } else {
                    return;
                }
            }
        }

        this.currentQuestion = question;
        // From here on the question info and its uid are assumed non-null.
        IMOutSitModel questionInfo = question.getQuestionInfo();
        boolean isAdminRole = getComponentManager().getMicQueue().isAdmin(AccountHelper.getUid());
        boolean myQuestion = questionInfo.getUid().equals(AccountHelper.getUid());
        // Mic controls on the current question are offered to mic-queue admins and to the host.
        boolean showCurrentQuestionMicOption = isAdminRole ||
                getComponentManager().getRoleComponent().isHost();
        // The paid-call flag is copied from the IM room info before binding, so the layout sees
        // the room's current setting.
        question.setPaidCall(getImRoomInfo().isPaidCall());
        questionLayout.bindQuestion(getContext(), question, isAdminRole, showCurrentQuestionMicOption,
                getImRoomInfo().getHostInfo());
        // The apply-call cursor is only touched on the questioner's own device. A free total time
        // of 0 hides the cursor unless the store holds an apply-call gift. Any other value marks
        // the user as a first consumer and switches the cursor to a countdown from the sitting
        // time.
        if (myQuestion) {
            ApplyCallCursorModel card = getApplyCallStore().getApplyCallCursorModel();
            long freeTotalTime = questionInfo.getFreeTotalTime();
            if (freeTotalTime == 0) {
                if (!getApplyCallStore().isHasApplyCallGift()) {
                    card.setCursorState("hide");
                }
            } else {
                getCurrentUser().setUserIsFirstConsume(true);
                card.setHasApplyCallGift(false)
                        .setFreeTotalTime(freeTotalTime)
                        .setSittingAt(questionInfo.getSittingAt())
                        .setCursorState("countdown");
            }
            getApplyCallStore().shareApplyCallCursorState(card);
        }
        // Once the countdown is gone, no tick will render mic state. The newly bound layout
        // therefore gets the last stored flags here. While the countdown is still live, its tick
        // at 0 does this instead.
        if (countdownTimer.isDisposed()) {
            new StringBuilder().append("updateQuestion  mCurrentMicOpen = ").append(currentMicOpen)
                    .append(" mCurrentOffline = ").append(currentOffline)
                    .append(" mCurrentReconnect = ").append(currentReconnect);
            //倒计时已结束，直接应用最近的麦克风状态
            updateSeatUpMicStatus(currentMicOpen, currentOffline, currentReconnect);
        }
    }

    /**
     * Resets the layout and clears its question user id only when one is set.
     */
    @Override
    public void clearQuestion() {
        questionLayout.reset();
        if (questionLayout.getQuestionUserId() == null) {
            return;
        }
        questionLayout.setQuestionUserId(null);
    }

    /**
     * Asks the server to extend the first seated user's time by the given seconds. The dialog's
     * choice of 5 becomes 300 seconds in onAddTimeClick.
     */
    private void addSeatUpTime(int second) {
        // Casts to the concrete seat-queue class; a null seat queue ends the request silently.
        SeatQueueComponent seatQueue = (SeatQueueComponent) getComponentManager().getSeatQueue();
        if (null == seatQueue) {
            return;
        }
        IMSeatListModel seatList = getRoomInformation().getSeatList();
        IMSendUserModel imUserInfo = getCurrentUser();
        if (null == seatList || null == seatList.getSitUserList() || null == imUserInfo) {
            return;
        }
        // Uses the apply id of the first sit user, so the list is assumed to hold at least one
        // entry.
        String applyId = seatList.getSitUserList().get(0).getApplyId();
        LiveRoomApi
                .addSeatUpTime(getActivity(), "tag", applyId, second)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(CurrentQuestionComponent::showResultMessage,
                        error -> ToastUtil.showToastRes(getActivity(), R.string.base_net_error));
    }

    private static void showResultMessage(HttpModel<?> result) throws Exception {
        ToastUtil.show(result.getMsg());
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Registers this component on the room model as its data-store listener, keyed by its
        // class.
        getRoomModel().setLiveRoomDataStoreListener(getClass(), this);
    }

    /**
     * 绑定事件和响应
     */
    private void bindLoginAndActions() {
        // Each click event is mapped to a Boolean Observable. Every branch ends with
        // onErrorReturnItem(false), so a failed card or profile load yields false instead of
        // ending the click stream for later clicks.
        createActionObservable()
                .flatMap(new Function<QuestionEvent, ObservableSource<Boolean>>() {

                    @Override
                    public ObservableSource<Boolean> apply(QuestionEvent questionEvent) {
                        RoomQuestionModel question = questionEvent.getQuestion();
                        String uid = question.getQuestionInfo().getUid();
                        getUserRole();
                        // Routing checks fromHost first, then fromSeatQueue, then autoShow. An
                        // event with no flag set yields false.
                        if (questionEvent.isFromHost()) {
                            // Host-side and queue-side viewers get the questioner's user card,
                            // opened with the second argument false.
                            return getComponentManager().getUserCardComponent()
                                    .showUserCard(uid, false)
                                    .onErrorReturnItem(Boolean.FALSE);
                        } else if (questionEvent.isFromSeatQueue()) {
                            // Loads the seat-up profile by apply id; a load error is toasted here
                            // before being turned into false below.
                            return getComponentManager().getUserProfileComponent()
                                    .loadUserProfile(question.getQuestionInfo().getApplyId(), true)
                                    .doOnError(new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            ToastUtil.showToastRes(getActivity(), R.string.base_net_error);
                                        }
                                    })
                                    .flatMap(new Function<UserProfileDialog.ProfileResult, ObservableSource<Boolean>>() {
                                        @Override
                                        public ObservableSource<Boolean> apply(UserProfileDialog.ProfileResult holder) throws Exception {
                                            // A missing result or missing seat-up profile gives
                                            // false and opens no screen.
                                            if (null == holder) {
                                                return Observable.just(false);
                                            }
                                            SeatUpUserProfileModel model = holder.getProfile().getSeatUpUserProfile();
                                            if (null == model) {
                                                return Observable.just(false);
                                            }
                                            // Teachers open the chart for a result with request
                                            // code 891; other roles open it without expecting a
                                            // result.
                                            if (UserRoleEnum.TEACHER == getUserRole()) {
                                                LiveNavigator.openUserChartForResult(getContext(), model.getSex(),
                                                        model.getBirthTime(),
                                                        holder.getUserName(),
                                                        891
                                                );
                                            } else {
                                                LiveNavigator.openUserChart(getContext(), model.getSex(),
                                                        model.getBirthTime(),
                                                        holder.getUserName());
                                            }
                                            return Observable.just(true);
                                        }
                                    })
                                    .onErrorReturnItem(Boolean.FALSE);
                        } else if (questionEvent.isAutoShow()) {
                            // The seated questioner viewing their own card gets the user card with
                            // the second argument true.
                            return getComponentManager().getUserCardComponent()
                                    .showUserCard(uid, true)
                                    .onErrorReturnItem(Boolean.FALSE);
                        }
                        return Observable.just(Boolean.FALSE);
                    }
                })
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        new StringBuilder().append("处理结果: ").append(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        throwable.getMessage();
                    }
                });
    }

    /**
     * 当前问题信息布局点击事件处理
     */
    private Observable<QuestionEvent> createActionObservable() {
        // The layout's action callback is installed only when the stream is subscribed. Each
        // callback pushes events through the captured emitter e.
        return Observable.create(new ObservableOnSubscribe<QuestionEvent>() {
            @Override
            public void subscribe(final ObservableEmitter<QuestionEvent> e) {
                questionLayout.setOnActionCallback(new RoomQuestionLayout.ActionCallback() {

                    @Override
                    public void onTeacherAvatarClick() {
                        // Avatar clicks on the teacher go straight to the teacher component, when
                        // it exists, and emit no event.
                        if (null != getComponentManager().getTeacherComponent()) {
                            getComponentManager().getTeacherComponent().showTeacherInfo();
                        }
                    }

                    @Override
                    public void onAddTimeClick() {
                        // The dialog reports minutes, which are converted to seconds for
                        // addSeatUpTime.
                        AddSeatUpTimeDialog addSeatUpTimeDialog = new AddSeatUpTimeDialog(getActivity(), i -> {
                            addSeatUpTime(i * 60);
                            return null;
                        });
                        new XPopup.Builder(getActivity())
                                .asCustom(addSeatUpTimeDialog)
                                .show();
                    }

                    @Override
                    public void onQuestionCardClick(RoomQuestionModel question) {
                        // A secret question is blocked for viewers who are neither admin, host,
                        // nor its asker; they see a toast and nothing is emitted.
                        if (!getCurrentUser().isAdminRole() && !getCurrentUser().isHostRole()
                                && question.getQuestionInfo().isSecret() && !getCurrentUser().getUid().equals(question.getQuestionInfo().getUid())) {
                            ToastUtil.showToast(getContext(), getContext().getString(R.string
                                    .live_room_can_not_view_info));
                            return;
                        }
                        ISeatQueue seatConfig = getComponentManager().getSeatQueue();
                        IMicQueue micQueue = getComponentManager().getMicQueue();
                        String speakerId = question.getQuestionInfo().getUid();
                        String userId = getCurrentUser().getUid();
                        // If the viewer is the first seated user and the asker, an auto-show event
                        // is emitted. If the viewer is neither a mic-queue admin nor in the queue,
                        // the click is handled as an avatar click and emits a seat-queue event.
                        // Anyone else gets a from-host event.
                        if (seatConfig.isFirstSeatUser(speakerId) && userId.equals(speakerId)) {
                            // 上麦用户自己
                            emitAutoShowEvent(question, e);
                        } else if (!micQueue.isAdmin(userId) && !micQueue.isInQueue(userId)) {
                            onQuestionAvatarClick(question);
                        } else {
                            emitFromHostEvent(question, e);
                        }

                    }

                    // Emits a seat-queue event, which leads bindLoginAndActions to load the
                    // asker's profile and open the chart.
                    @Override
                    public void onQuestionAvatarClick(RoomQuestionModel question) {
                        QuestionEvent event = new QuestionEvent();
                        event.fromSeatQueue = true;
                        event.setQuestion(question);
                        e.onNext(event);
                    }

                    private void emitAutoShowEvent(RoomQuestionModel question, ObservableEmitter<QuestionEvent> onSubscribe) {
                        QuestionEvent event = new QuestionEvent();
                        event.autoShow = true;
                        event.setQuestion(question);
                        onSubscribe.onNext(event);
                    }

                    private void emitFromHostEvent(RoomQuestionModel question, ObservableEmitter<QuestionEvent> onSubscribe) {
                        QuestionEvent event = new QuestionEvent();
                        event.fromHost = true;
                        event.setQuestion(question);
                        onSubscribe.onNext(event);
                    }


                });
            }
        });
    }

    /**
     * Requests the asker's remaining free time before binding the question. Both the success and
     * the error path end in updateQuestion, so the question is shown either way.
     */
    private void fetchFreeTime(String uid, RoomQuestionModel question) {
        LiveRoomApi
                .getRemainFreeTime(getActivity(), getTag(), uid)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> onFreeTimeLoaded(question, model),
                        error -> onFreeTimeError(question, error));
    }

    /**
     * On a successful response, the free-time string is parsed as an int and stored on the
     * question. Otherwise the question is bound without it.
     */
    private void onFreeTimeLoaded(RoomQuestionModel question, HttpModel<RemainFreeTimeModel> result) throws Exception {
        if (HttpModel.dataSuccess(result)) {
            String freeTime = result.getData()
                    .getFreeTime();
            int vocFreeTime = Integer.parseInt(freeTime);
            new StringBuilder().append("vocFreeTime = ").append(vocFreeTime);
            question.setVocFreeTime(vocFreeTime);
        }
        updateQuestion(question);
    }

    private void onFreeTimeError(RoomQuestionModel question, Throwable throwable) throws Exception {
        updateQuestion(question);
    }

    @Override
    public void onLifecycleStop() {

    }

    /**
     * 用于渲染直播视频的 TextureView
     *
     * @return 布局中的 TextureView，不存在时为 null
     */
    @Override
    public TextureView getSurfaceView() {
        return questionLayout.findViewById(R.id.surfaceView);
    }

    @Override
    public void updateLayoutPosition(float marginTop, float marginBottom) {
        questionLayout.updateLayoutPosition(marginTop, marginBottom);
    }

    /**
     * Maps the event string to three flags by exact comparison with "on", "off_line" and
     * "reconntect". Any other value leaves all three false, which renders as a closed mic.
     * Messages for anyone but the first seated user are ignored.
     */
    @Override
    public void onControlMic(IMControlmicModel message) {
        if (null != message && null != getComponentManager() && null != getComponentManager().getSeatQueue()) {
            String uid = message.getUid();
            boolean micOpen = message.getEvent().equals("on");
            boolean offLine = message.getEvent().equals("off_line");
            boolean reconnect = message.getEvent().equals("reconntect");
            boolean firstSeatQueueUser = getComponentManager().getSeatQueue().isFirstSeatUser(uid);
            new StringBuilder().append("shareMicState firstSeatQueueUser = ").append(firstSeatQueueUser)
                    .append(" micOpen = ").append(micOpen)
                    .append(" uid = ").append(uid)
                    .append(" offLine = ").append(offLine)
                    .append(" reconnect = ").append(reconnect);
            if (firstSeatQueueUser) {
                updateSeatUpMicStatus(micOpen, offLine, reconnect);
            }
        }
    }

    /**
     * Stops the countdown first so its pending tick cannot overwrite this state. The flags are
     * stored so updateQuestion can reapply them after a rebind.
     */
    private void updateSeatUpMicStatus(boolean state, boolean offLine, boolean reconnect) {
        stopCountdown();
        currentMicOpen = state;
        currentOffline = offLine;
        currentReconnect = reconnect;
        new StringBuilder().append("updateSeatUpMicStatus  mCurrentMicOpen = ").append(currentMicOpen)
                .append(" mCurrentOffline = ").append(currentOffline)
                .append(" mCurrentReconnect = ").append(currentReconnect);
        if (null != getComponentManager() && null != getComponentManager().getSeatQueue()) {
            // Seat-queue status depends only on state: open gives PLAYING, and anything else,
            // including offline, gives CLOSE_MIC.
            getComponentManager().getSeatQueue().setMicStatus(state ? SeatUpMicStatusEnum.PLAYING : SeatUpMicStatusEnum.CLOSE_MIC);
        }
        // Looked up on every call because clearViews can remove the layout's children; each may be
        // null and is checked before use.
        speakGroup = questionLayout.findViewById(R.id.speak_group);
        speakAnimation = questionLayout.findViewById(R.id.lottie_bg);
        micStatusView = questionLayout.findViewById(R.id.mic_status);
        // Open and online hides both the mic icon and the speaking group. Every other case hides
        // the speaking group and shows the mic icon.
        if (state && !offLine) {
            if (state) {
                //上麦
                hideViews(micStatusView);
                hideViews(speakGroup, speakAnimation);
            }
        } else {
            hideViews(speakGroup, speakAnimation);
            showViews(micStatusView);
        }

        // The icon is chosen in this order: reconnect first, then open and online leaves the icon
        // unchanged, then offline, and otherwise closed. With all three flags true, the reconnect
        // icon wins.
        if (reconnect && null != micStatusView) {
            //掉线重连
            micStatusView.setImageResource(R.drawable.live_room_seat_mic_reconnect);
        } else if (!offLine && state) {
            //上麦
        } else {
            if (null != micStatusView) {
                if (offLine) {
                    //掉线
                    micStatusView.setImageResource(R.drawable.live_room_seat_mic_offline);
                } else {
                    //麦克风关闭
                    micStatusView.setImageResource(R.drawable.live_room_seat_mic_close);
                }
            }
        }
        // In a video room, losing or re-establishing the connection turns the local video off for
        // the local user id.
        if (isVideoLive() && (offLine || reconnect)) {
            getComponentManager().getLiveComponent().updateLocalVideo(false,
                    getComponentManager().getRoleComponent().getLocalUserId());
        }
        // renderMicState runs last so its text can replace the role text. Example in video with
        // the mic closed and online: renderRole writes the connect text, then renderMicState
        // replaces it with the mic-disabled text.
        renderRole(offLine, reconnect);
        renderMicState(offLine, state, reconnect);
    }

    /**
     * Starts the animation and then makes the view visible.
     */
    void showLottie(LottieAnimationView lottieAnimationView) {
        lottieAnimationView.playAnimation();
        lottieAnimationView.setVisibility(View.VISIBLE);
        Path p = new Path();
    }

    /**
     * Cancels the animation and uses INVISIBLE rather than GONE, so the view keeps its place in
     * the layout.
     */
    void hideLottie(LottieAnimationView lottieAnimationView) {
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setVisibility(View.INVISIBLE);
    }

    /**
     * Rebuilds the current question from the first sit user, or hides the question area when
     * nobody is seated.
     */
    @Override
    public void onRoomInfoUpdated(RoomInformationModel roomInformationModel) {
        if (roomInformationModel == null) {
            return;
        }
        IMSeatListModel seatList = roomInformationModel.getSeatList();
        // A call room is one whose room info carries a voc object reporting isCall; any missing
        // link counts as not a call.
        boolean isCall = roomInformationModel.getRoomInfo() != null
                && roomInformationModel.getRoomInfo().getVoc() != null
                && roomInformationModel.getRoomInfo().getVoc().isCall();
        new StringBuilder().append("isCall = ").append(isCall);
        if (seatList == null) {
            return;
        }
        // A non-null seat list is assumed to carry a non-null sit user list.
        boolean hasQuestion = seatList.getSitUserList().size() > 0;
        IMRoomInfoModel roomInfo = roomInformationModel.getRoomInfo();
        IMSendUserModel imUserInfo = getCurrentUser();

        if (hasQuestion && imUserInfo != null) {
            questionLayout.setVisibility(View.VISIBLE);
            RoomQuestionModel question = new RoomQuestionModel();
            // The host flag means the viewer is the room host, compared by uid with the host info.
            question.setHost(null != roomInfo && null != roomInfo.getHostInfo()
                    && imUserInfo.getUid().equals(roomInfo.getHostInfo().getUid()));
            question.setQuestionInfo(seatList.getSitUserList().get(0));

            // Only the user app waits for the free-time request before binding; other apps bind at
            // once.
            if (AccountHelper.isUserApp()) {
                fetchFreeTime(seatList.getSitUserList().get(0).getUid(), question);
            } else {
                updateQuestion(question);
            }
        } else {
            questionLayout.setVisibility(View.GONE);
            // currentQuestion is nulled before clearing so the next seated user is never mistaken
            // for the same apply id in updateQuestion.
            currentQuestion = null;
            clearQuestion();
            // Outside the user app an empty seat shows the one-to-one panel in a call room, filled
            // with the host's avatar and nickname when all the views exist. Otherwise the panel is
            // hidden.
            if (!AccountHelper.isUserApp()) {
                if (isCall) {
                    oneToOneContainer.setVisibility(View.VISIBLE);
                    IMSendUserModel hostInfo;
                    if (null != getImRoomInfo() && null != (hostInfo = getImRoomInfo().getHostInfo())
                            && null != hostAvatarView && null != teacherNameView) {
                        LingJiImageLoader.getInstance().loadUrlImage(getContext(), hostAvatarView, hostInfo.getAvatar(), -1);
                        teacherNameView.setText(hostInfo.getNickname());
                    }
                } else {
                    oneToOneContainer.setVisibility(View.GONE);
                }
            }
        }
        // The teacher area is refreshed from the IM room info on every update that has a seat
        // list, with or without a question.
        if (null != questionLayout) {
            questionLayout.showTeacher(getImRoomInfo().getHostInfo());
        }
    }

    /**
     * 渲染麦克风状态
     *
     * @param offLine    是否掉线
     * @param state      麦克风是否打开
     * @param reconnect  是否重连
     */
    private void renderMicState(boolean offLine, boolean state, boolean reconnect) {
        TextView roleView = questionLayout.findViewById(R.id.role);
        // Leaves the text from renderRole in place when the role view is missing, and in every
        // case below that matches neither rule.
        if (roleView == null) {
            return;
        }

        new StringBuilder().append("renderState micOpen = ").append(state).append(" offline = ").append(offLine)
                .append(" isVideoLive() = ").append(isVideoLive());

        //如果麦克风已关闭并且当前是视频直播，则提示麦克风关闭(掉线时除外)
        if (!state && isVideoLive() && !offLine) {
            roleView.setText(getString2(R.string.live_room_disable_mic));
        }

        //麦克风打开
        if (state) {
            roleView.setText(R.string.live_room_connect);
        }
    }

    /**
     * 渲染用户状态
     *
     * @param offline   是否掉线
     * @param reconnect 是否重连
     */
    private void renderRole(boolean offline, boolean reconnect) {
        // Writes the role text from the connection flags alone; renderMicState may then override
        // it.
        new StringBuilder().append("renderRole offline = ").append(offline);
        TextView roleView = questionLayout.findViewById(R.id.role);
        if (roleView == null) {
            return;
        }

        // While reconnecting, video rooms show the lost-connection text and audio rooms show the
        // reconnecting text.
        if (reconnect) {
            if (isVideoLive()) {
                roleView.setText(R.string.live_room_online_lost);
            } else {
                roleView.setText(R.string.live_room_reconnect);
            }
        } else {
            if (offline) {
                roleView.setText(R.string.live_room_online_lost);
            } else {
                roleView.setText(R.string.live_room_connect);
            }
        }
    }

    private void renderConnecting(boolean offline, boolean reconnect) {
        TextView roleView = questionLayout.findViewById(R.id.role);
        if (roleView == null) {
            return;
        }
        if (isVideoLive()) {
            if (offline) {
                if (reconnect) {
                    roleView.setText(R.string.live_room_connect);
                }
            }
        }
    }

    /**
     * Only the value 0 renders. With no mic message yet, the flags are closed, online and
     * reconnecting. That gives the reconnect icon and then, in a video room, the mic-disabled
     * text.
     */
    private void onCountdownTick(Integer integer) throws Exception {
        if (integer == 0) {
            new StringBuilder().append("countdown  mCurrentMicOpen = ").append(currentMicOpen)
                    .append(" mCurrentOffline = ").append(currentOffline)
                    .append(" mCurrentReconnect = ").append(currentReconnect);
            updateSeatUpMicStatus(currentMicOpen, currentOffline, currentReconnect);
        }
    }

    /**
     * Null entries are skipped, so views not yet in the layout can be passed safely.
     */
    public void showViews(View... views) {
        for (View view : views) {
            if (null != view) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses GONE, so hidden views take no space, unlike hideLottie.
     */
    public void hideViews(View... views) {
        for (View view : views) {
            if (null != view) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null model or a relogin is ignored. Only a successful login wires the click stream, so
     * clicks before login emit nothing.
     */
    @Override
    public void onLoginStateChanged(LoginStateModel model) {
        if (null == model) {
            return;
        }

        if (model.isRelogin()) {
            return;
        }

        if (model.isLoginSuccess()) {
            bindLoginAndActions();
        }
    }

    /**
     * Describes one click on the question layout. The emitters set exactly one of the three flags,
     * and bindLoginAndActions routes on it.
     */
    public static class QuestionEvent {

        private boolean fromSeatQueue;

        private boolean autoShow;

        private boolean fromHost;

        private RoomQuestionModel question;

        void setQuestion(RoomQuestionModel question) {
            this.question = question;
        }

        /**
         * Returns this so calls can be chained; the emitters in createActionObservable set the
         * field directly instead.
         */
        public QuestionEvent setAutoShow(boolean autoShow) {
            this.autoShow = autoShow;
            return this;
        }

        boolean isFromSeatQueue() {
            return fromSeatQueue;
        }

        public boolean isAutoShow() {
            return autoShow;
        }

        boolean isFromHost() {
            return fromHost;
        }

        RoomQuestionModel getQuestion() {
            return question;
        }
    }
}
