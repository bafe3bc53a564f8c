/*
 * Drives the teacher-to-teacher connection and PK view of a live room: it shows both sides' video
 * or avatars, the countdown, the vote bars, the top contributors and the end-of-PK result
 * animation. Room events reach it through the TeacherConnCallback methods: onConnInfoUpdated,
 * startPk, onRankUpdated, onConnEnded, showInvitation and onPkStart. These update the shared
 * teacherConnInfo, connType and power fields, and the click handlers read those same fields later.
 * User actions (invite, follow, mute, end, accept or refuse) are sent to the presenter, and the
 * presenter's replies come back through these callbacks. initView must bind the views before
 * initData wires the adapters and listeners.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.ui.component.contract.TeacherConnCallback;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomHostInfo;

import oms.mmc.util.ClickListener;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.enums.TeacherConnTypeEnum;
import com.lanvovo.dashi.live.room.item.TopThreeRankViewBinder;
import com.lanvovo.dashi.live.room.ui.activity.PKContributeListActivity;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.pk.PKInfoDialog;
import com.lanvovo.dashi.live.room.ui.dialog.pk.PKVictoryDialog;
import com.lanvovo.dashi.livestream.enums.PKInfoTypeEnum;
import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnEndModel;
import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnInvitationModel;
import com.lanvovo.dashi.livestream.model.PKInfoModel;
import com.lanvovo.dashi.livestream.model.PKRankInfoModel;
import com.lanvovo.dashi.livestream.model.PKRankModel;
import com.lanvovo.dashi.livestream.model.TeacherConnInfoModel;
import com.lanvovo.dashi.livestream.model.TeacherInfoModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;
import com.noober.background.view.BLLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import mmc.image.ImageLoader;

import oms.mmc.util.SafeClickListener;

/**
 * Room component that owns the PK overlay. It uses the presenter for requests, the room manager
 * for navigation and statistics, and the room IM info to tell which side of a PK is its own.
 */
public class PKComponent extends BaseRoomComponent implements TeacherConnCallback {
    /**
     * Tag passed with every presenter and follow request made here. It holds RoomTipComponent's
     * class name, not this class's name.
     */
    private static final String componentTag = RoomTipComponent.class.getName();

    private SVGAImageView pkResultSvgaView;

    private ImageView selfContributeIcon;
    private ConstraintLayout pkContainer;

    private LinearLayout contributePowerLayout;
    private ImageView targetContributeIcon;
    private RecyclerView selfContributeList;

    private ConstraintLayout selfContainer;
    private ImageView targetSmallAvatarView;
    private ImageView targetAvatarView;
    private ImageView selfAvatarView;
    private TextView targetTeacherNameView;

    private ConstraintLayout pkTargetContainer;
    private TextureView targetLiveView;

    private BLLinearLayout personalInfoContainer;
    private ImageView followOrPkView;

    private TextureView selfLiveView;
    private BaseLiveRoomAnim playAnimView;

    /**
     * Looked up from the router in initData and used only to send follow requests for the
     * connected teacher.
     */
    private MineService mineService;

    /**
     * The countdown that is running now, or null. cancelCountDown resets it to null, so each
     * startCountDown builds a new timer.
     */
    private CountDownTimer countDownTimer;

    /**
     * Win streak copied from the PK info in startPk. When it is at least 2, the win-count banner
     * is shown with pkWinCount + 1.
     */
    private int pkWinCount;

    /**
     * Connection type string, compared with TeacherConnTypeEnum.DEFAULT or PK to choose between
     * plain connection and PK behaviour. onConnEnded puts it back to DEFAULT.
     */
    private String connType;

    /**
     * Latest connection info. Every click handler returns early while it is null, and its PK info
     * bean being non-null is what marks a PK as running.
     */
    private TeacherConnInfoModel teacherConnInfo;

    private Group attachmentGroup;
    /**
     * The self and target lists are the backing lists of their adapters, so the code changes these
     * same objects in place and then calls notifyDataSetChanged.
     */
    private List<PKRankModel.TeacherRankInfoModel> selfRankList;
    private List<PKRankModel.TeacherRankInfoModel> targetRankList;
    private RAdapter targetRankAdapter;
    private RAdapter selfRankAdapter;

    private TextView countDownText;
    private RecyclerView targetContributeList;
    private LottieAnimationView startPkAnimView;

    private TextView winCountText;

    /**
     * Vote totals for each side, set by updateRankList. onRankUpdated divides them by
     * totalPowerValue to size the two bars.
     */
    private float targetPowerValue;
    private float selfPowerValue;
    private FrameLayout targetPowerLayout;
    private FrameLayout selfPowerLayout;

    private TextView selfPowerText;
    private TextView targetPowerText;
    private FrameLayout selfContributeLayout;
    private FrameLayout targetContributeLayout;

    /**
     * Microphone state of the other side as last chosen in the info dialog. It starts true and
     * onPkCancelled puts it back to true.
     */
    private boolean pkTargetMicEnable = true;


    private LottieAnimationView cuvAnimView;

    private ConstraintLayout onWheatContainer;
    /**
     * Created on first use in playResultAnimation and kept for the later results.
     */
    private SVGAAnimationPlayer svgaPlayer;

    /**
     * Sum of the from and to rank values from the last onRankUpdated call. The bars are resized
     * only when this is positive, which avoids dividing by zero.
     */
    private float totalPowerValue;

    /**
     * Wires all click and touch listeners. initData calls it after initView has bound the views,
     * because every view used here would still be null before that.
     */
    private void R1() {
        personalInfoContainer.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Taps are ignored until onConnInfoUpdated or startPk has supplied connection
                // info.
                if (teacherConnInfo == null) {
                    return;
                }
                // The host gets the manage dialog (PK, mic, end). A viewer is tracked and taken to
                // the other teacher's profile.
                if (isHost()) {
                    showPkInfoDialog();
                } else {
                    EventTracker.onEvent("connect_pk_teacher_information", "连线PK-老师信息");
                    getRoomManager().getTeacherNavigator().openTeacherInfo(teacherConnInfo.getTeacherInfoModel().getUid());
                }
            }
        });
        // The same icon means "send PK invitation" for the host and "follow" for a viewer.
        // updateFollowIcon picks the image to match.
        followOrPkView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (teacherConnInfo == null) {
                    return;
                }
                if (isHost()) {
                    // The host can invite only while on a plain connection. During a PK the tap
                    // does nothing.
                    if (TeacherConnTypeEnum.DEFAULT.getType().equals(connType)) {
                        getPresenter().sendPKInvitation(componentTag, getLifecycleOwner(), teacherConnInfo.getToLiveInfoBean().getId());
                    }
                } else if (teacherConnInfo.getTeacherInfoModel() != null) {
                    EventTracker.onEvent("connect_pk_follow_teacher", "连线PK-关注老师");
                    // Follows the single uid of the connected teacher, delivers the result on the
                    // main thread and drops it when the lifecycle owner goes away.
                    mineService.requestFollowInObservable(getContext(), componentTag, Collections.singletonList(teacherConnInfo.getTeacherInfoModel().getUid()))
                            .compose(RxSchedulerUtil.mainThread())
                            .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                            .subscribe(model -> handleFollowResult(model), e -> handleError(e));
                }
            }

            private void handleFollowResult(HttpModel model) throws Exception {
                // The button is hidden only when the response reports success. On failure it stays
                // visible so the user can tap again.
                if (HttpModel.dataSuccess(model)) {
                    followOrPkView.setVisibility(View.GONE);
                }
            }

            private void handleError(Throwable throwable) throws Exception {
                throwable.getMessage();
            }
        });
        selfContributeLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Opens the own side's contribution list for the room's uid, but only during a PK,
                // since openContributeList needs the PK id.
                if (getImRoomInfo() == null || teacherConnInfo == null || teacherConnInfo.getPkInfoBean() == null) {
                    return;
                }
                openContributeList(getImRoomInfo().getUid(), true);
            }
        });
        // The contributor list covers part of the card, so lifting a finger on it is forwarded as
        // a click on the enclosing layout.
        selfContributeList.setOnTouchListener(this::onSelfContributeTouch);
        targetContributeLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The other teacher's list also needs that teacher's uid, so a missing teacher
                // model stops it as well.
                if (teacherConnInfo == null || teacherConnInfo.getPkInfoBean() == null || teacherConnInfo.getTeacherInfoModel() == null) {
                    return;
                }
                openContributeList(teacherConnInfo.getTeacherInfoModel().getUid(), false);
            }
        });
        targetContributeList.setOnTouchListener(this::onTargetContributeTouch);
    }

    /**
     * Runs performClick on the self layout on each ACTION_UP, including one that ends a scroll. It
     * returns false so the RecyclerView still gets the whole gesture.
     */
    private boolean onSelfContributeTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selfContributeLayout.performClick();
        }
        return false;
    }

    /**
     * Does the same for the target list and its layout. Returning false leaves horizontal
     * scrolling of that list working.
     */
    private boolean onTargetContributeTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            targetContributeLayout.performClick();
        }
        return false;
    }

    /**
     * Host-only dialog. The boolean argument tells the dialog whether a PK is running, and the
     * current mic flag is passed so the toggle starts in its last state.
     */
    private void showPkInfoDialog() {
        if (teacherConnInfo == null) {
            return;
        }
        PKInfoModel model = new PKInfoModel();
        model.setTeacherInfoModel(teacherConnInfo.getTeacherInfoModel());
        model.setTypeEnum(PKInfoTypeEnum.TYPE_INFO);
        model.setPKTargetMicEnable(pkTargetMicEnable);

        // The three lambdas are Kotlin function types, which is why initiatePk, switchMicrophone
        // and endConnection are declared to return kotlin.Unit.
        PKInfoDialog.show(getContext(), true, model, (teacherConnInfo.getPkInfoBean() != null), "",
                this::initiatePk,
                nMicEnable -> switchMicrophone(nMicEnable),
                this::endConnection);
    }

    /**
     * pKEndTime is an epoch time in seconds. It is turned into a remaining duration with the
     * server clock when possible, so a wrong device clock does not skew the countdown.
     */
    private void syncCountDown(long pKEndTime) {
        getPresenter().getCurrentSystemTime(componentTag)
                .compose(RxSchedulerUtil.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> handleServerTime(pKEndTime, model), error -> handleTimeError(pKEndTime, error));
    }

    /**
     * Records a reward-success statistic for each "reward" string posted on the RxBus. The string
     * itself is not used.
     */
    private void reportRewardSuccess(String s) throws Exception {
        getRoomManager().getStatisticsManager().onEvent(new StatisticsourceModel("V140_live_room_bottom_bar_reward_succ", "直播间-底部打赏按钮-打赏成功"));
    }

    /**
     * On success the remaining time is (end − server now) seconds × 1000. For example, end 1000
     * and server time 940 give 60,000 ms. Otherwise it falls back to the device clock.
     */
    private void handleServerTime(long pkEndAt, HttpModel httpModel) throws Exception {
        if (HttpModel.dataSuccess(httpModel)) {
            AnnualComponent.CurrentTime currentTime = (AnnualComponent.CurrentTime) httpModel.getData();
            long time = (pkEndAt - currentTime.getTime()) * 1000;
            startCountDown(time);
        } else {
            long time = pkEndAt * 1000 - System.currentTimeMillis();
            startCountDown(time);
        }
    }

    /**
     * A network error takes the same device-clock fallback, so a countdown is always started.
     */
    private void handleTimeError(long pkEndAt, Throwable error) throws Exception {
        long time = pkEndAt * 1000 - System.currentTimeMillis();
        startCountDown(time);
    }

    /**
     * Ends whatever kind of link is active. A plain connection is closed with endTeacherConn. A PK
     * is ended by its PK id, and only when a PK bean exists. Any other type does nothing.
     */
    private Unit endConnection() {
        if (TeacherConnTypeEnum.DEFAULT.getType().equals(connType)) {
            EventTracker.onEvent("live_connection_close_attachment", "直播间-连线-关闭连线");
            getPresenter().endTeacherConn(componentTag)
                    .compose(RxSchedulerUtil.mainThread())
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(PKComponent::onEndConnSuccess, PKComponent::onEndConnError);
        } else if (TeacherConnTypeEnum.PK.getType().equals(connType) && teacherConnInfo.getPkInfoBean() != null) {
            getPresenter().endTeacherPK(componentTag, teacherConnInfo.getPkInfoBean().getId(), getLifecycleOwner());
        }
        return null;
    }

    private static void onEndConnSuccess(HttpModel httpModel) throws Exception {

    }

    private static void onEndConnError(Throwable error) throws Exception {

    }

    /**
     * Sends a PK invitation to the connected live only while on a plain connection, the same rule
     * as the icon click.
     */
    private Unit initiatePk() {
        if (TeacherConnTypeEnum.DEFAULT.getType().equals(connType)) {
            EventTracker.onEvent("live_connection_initiate_pk", "直播间-连线-发起PK");
            getPresenter().sendPKInvitation(componentTag, getLifecycleOwner(), teacherConnInfo.getToLiveInfoBean().getId());
        }
        return null;
    }

    /**
     * The flag is stored before the live-info check, so the dialog shows the chosen state even
     * when no request is sent. The server gets 1 for on and 0 for off.
     */
    private Unit switchMicrophone(Boolean aBoolean) {
        pkTargetMicEnable = aBoolean;
        if (teacherConnInfo.getToLiveInfoBean() != null) {
            if (aBoolean) {
                EventTracker.onEvent("live_connection_open_microphone", "直播间-连线-开启麦克风");
            } else {
                EventTracker.onEvent("live_connection_close_microphone", "直播间-连线-关闭麦克风");
            }
            getPresenter().switchSound(componentTag, getLifecycleOwner(), teacherConnInfo.getToLiveInfoBean().getId(), aBoolean ? 1 : 0);
        }
        return null;
    }

    /**
     * Refusing an invitation goes to a different presenter call depending on whether the
     * invitation is a plain connection or a PK. Other types are ignored.
     */
    private Unit refuseInvitation2(IMLiveTeacherConnInvitationModel model) {
        if (TeacherConnTypeEnum.DEFAULT.getType().equals(model.getType())) {
            EventTracker.onEvent("live_invite_attachment_refuse", "直播间-邀请连线弹窗-拒绝");
            getPresenter().refuseInvitation(componentTag, getLifecycleOwner(), model.getLiveInfoBean().getId());
        } else if (TeacherConnTypeEnum.PK.getType().equals(model.getType())) {
            EventTracker.onEvent("live_invite_pk_refuse", "直播间-邀请PK弹窗-拒绝");
            getPresenter().refusePKInvitation(componentTag, getLifecycleOwner(), model.getLiveInfoBean().getId());
        }
        return null;
    }

    /**
     * Invitation dialogs have no mic control, so this callback does nothing.
     */
    private static Unit ignoreMicChange(Boolean aBoolean) {
        return null;
    }

    /**
     * Accepting mirrors refusing: the invitation type decides between agreeInvitation and
     * acceptPKConnectInvitation, both keyed by the inviting live's id.
     */
    private Unit agreeInvitation2(IMLiveTeacherConnInvitationModel model) {
        if (TeacherConnTypeEnum.DEFAULT.getType().equals(model.getType())) {
            EventTracker.onEvent("live_invite_attachment_agree", "直播间-邀请连线弹窗-同意");
            getPresenter().agreeInvitation(componentTag, getLifecycleOwner(), model.getLiveInfoBean().getId());
        } else if (TeacherConnTypeEnum.PK.getType().equals(model.getType())) {
            EventTracker.onEvent("live_invite_pk_agree", "直播间-邀请PK弹窗-同意");
            getPresenter().acceptPKConnectInvitation(componentTag, getLifecycleOwner(), model.getLiveInfoBean().getId());
        }
        return null;
    }

    @Override
    protected void initData() {
        // Gets the follow service from the router by path. It is cast without a check, so the path
        // must resolve to a MineService.
        mineService = (MineService) Router.getService("/mines/main");
        selfRankList = new ArrayList<>();
        targetRankList = new ArrayList<>();
        selfRankAdapter = new RAdapter(selfRankList);
        targetRankAdapter = new RAdapter(targetRankList);

        // Each adapter renders the rank entry type with TopThreeRankViewBinder. The boolean tells
        // the binder which side it is for.
        selfRankAdapter.register(PKRankModel.TeacherRankInfoModel.class, new TopThreeRankViewBinder(true));
        targetRankAdapter.register(PKRankModel.TeacherRankInfoModel.class, new TopThreeRankViewBinder(false));

        // Own contributors are laid out in a 3-column grid, while the other side's contributors
        // are a horizontal strip.
        selfContributeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        selfContributeList.setAdapter(selfRankAdapter);

        targetContributeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        targetContributeList.setAdapter(targetRankAdapter);

        R1();

        // The reward subscription is tied to the lifecycle owner, so it ends with the room.
        RxBus.getDefault()
                .toObservable("reward", String.class)
                .compose(RxSchedulerUtil.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::reportRewardSuccess);
    }


    /**
     * Only binds view references. All behaviour is attached later in initData and the callbacks.
     */
    @Override
    protected void initView(View componentView) {
        pkResultSvgaView = (SVGAImageView) componentView.findViewById(R.id.pk_result_svga_anim);
        pkContainer = (ConstraintLayout) componentView.findViewById(R.id.ll_pk_container);
        selfLiveView = (TextureView) componentView.findViewById(R.id.liveView1);
        targetLiveView = (TextureView) componentView.findViewById(R.id.liveView2);
        selfContainer = (ConstraintLayout) componentView.findViewById(R.id.cl_self_container);
        pkTargetContainer = (ConstraintLayout) componentView.findViewById(R.id.cl_pk_target_container);
        selfAvatarView = (ImageView) componentView.findViewById(R.id.iv_self_avatar);
        targetAvatarView = (ImageView) componentView.findViewById(R.id.iv_pk_target_avatar);
        targetSmallAvatarView = (ImageView) componentView.findViewById(R.id.iv_pk_target_small_avatar);
        playAnimView = (BaseLiveRoomAnim) componentView.findViewById(R.id.play_anim);
        targetTeacherNameView = (TextView) componentView.findViewById(R.id.tv_pk_target_teacher_name);
        followOrPkView = (ImageView) componentView.findViewById(R.id.iv_follow_or_pk);
        personalInfoContainer = (BLLinearLayout) componentView.findViewById(R.id.ll_personal_info_container);

        contributePowerLayout = (LinearLayout) componentView.findViewById(R.id.ll_contribute_power);
        selfContributeIcon = (ImageView) componentView.findViewById(R.id.iv_self_contribute_list);
        targetContributeIcon = (ImageView) componentView.findViewById(R.id.iv_pk_target_contribute_list);
        selfContributeList = (RecyclerView) componentView.findViewById(R.id.rv_self_contribute_list);
        targetContributeList = (RecyclerView) componentView.findViewById(R.id.rv_pk_target_contribute_list);

        attachmentGroup = (Group) componentView.findViewById(R.id.group_attachment);
        countDownText = (TextView) componentView.findViewById(R.id.tv_pk_count_down);
        startPkAnimView = (LottieAnimationView) componentView.findViewById(R.id.start_pk_anim);

        selfPowerLayout = (FrameLayout) componentView.findViewById(R.id.fl_self_power_value);
        targetPowerLayout = (FrameLayout) componentView.findViewById(R.id.fl_pk_target_power_value);
        selfPowerText = (TextView) componentView.findViewById(R.id.tv_self_power_value);
        targetPowerText = (TextView) componentView.findViewById(R.id.tv_pk_target_power_value);
        selfContributeLayout = (FrameLayout) componentView.findViewById(R.id.fl_self_contribute);
        targetContributeLayout = (FrameLayout) componentView.findViewById(R.id.fl_pk_target_contribute);

        winCountText = componentView.findViewById(R.id.tv_pk_win_count);
        onWheatContainer = componentView.findViewById(R.id.cl_on_wheat_container);
        cuvAnimView = componentView.findViewById(R.id.cuv_anim);


    }


    @Override
    public String getTag() {
        // Returns the runtime class name.
        return getClass().getName();
    }

    /**
     * Any running timer is cancelled first, so each call gets a timer sized to the given time.
     * cancelCountDown nulls the field so the next PK gets
     * a timer sized to its own end time.
     */
    public void startCountDown(long pkEndTime) {
        // The argument is a remaining duration in milliseconds, as computed by handleServerTime or
        // handleTimeError, not an end timestamp.
        cancelCountDown();
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(pkEndTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the partial second. For example, 59,999 ms shows as
                    // 59 seconds.
                    countDownText.setText(TimeUtil.formatSeconds(millisUntilFinished / 1000));
                }

                // Nothing is done at zero, so the last tick's text stays shown until onConnEnded
                // hides it.
                @Override
                public void onFinish() {
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void showRefuseTip() {
        ToastUtil.showShort(getContext(), R.string.live_refuse_conn_tip);
    }

    /**
     * Sets both bars to weight 1, an even split, and writes the given totals into the vote labels.
     * It is used to reset the bars when a PK starts and when it ends.
     */
    private void updatePowerValues(int ourValue, int othersValue) {
        ((LinearLayout.LayoutParams) selfPowerLayout.getLayoutParams()).weight = 1;
        ((LinearLayout.LayoutParams) targetPowerLayout.getLayoutParams()).weight = 1;

        selfPowerText.setText(getContext().getResources().getString(R.string.live_our_ticket, ourValue));
        targetPowerText.setText(getContext().getResources().getString(R.string.live_opposite_ticket, othersValue));
    }

    /**
     * The fields are updated even when the info is null, which makes the click handlers go inert.
     * The views are refreshed only for non-null info.
     */
    @Override
    public void onConnInfoUpdated(TeacherConnInfoModel connInfoModel, String connType) {
        this.connType = connType;
        teacherConnInfo = connInfoModel;
        if (connInfoModel == null) {
            return;
        }
        updateConnView(connType);
    }

    /**
     * Ends a connection or a PK: the result model replaces the connection info, the type returns
     * to plain connection, and all PK-only views, lists, bars and the timer are reset.
     */
    @Override
    public void onConnEnded(IMLiveTeacherConnEndModel model) {
        int pkResultValue = model.getPkResultValue();
        String popTip = model.getPopTip();
        teacherConnInfo = model.getResult();
        new StringBuilder().append("endPK  pkResultValue = ").append(pkResultValue);
        connType = TeacherConnTypeEnum.DEFAULT.getType();

        contributePowerLayout.setVisibility(View.GONE);
        selfContributeLayout.setVisibility(View.GONE);
        targetContributeLayout.setVisibility(View.GONE);
        attachmentGroup.setVisibility(View.VISIBLE);
        countDownText.setVisibility(View.GONE);

        selfRankList.clear();
        targetRankList.clear();
        selfRankAdapter.notifyDataSetChanged();
        targetRankAdapter.notifyDataSetChanged();

        updatePowerValues(0, 0);
        cancelCountDown();
        // Clearing the PK bean marks the PK as over, so updateFollowIcon shows the host the
        // invitation icon again and the contribute clicks stop working.
        teacherConnInfo.setPkInfoBean(null);
        updateFollowIcon();
        // A contribution list opened for this PK is closed, but only if it is the activity in the
        // foreground.
        Activity activity = ActivityProvider.getInstance().getCurrentActivity();
        if (activity instanceof PKContributeListActivity) {
            activity.finish();
        }
        String pkResultAnimation = model.getPkResultAnimation();
        // The result animation plays only when the server sends an animation source. An empty
        // value skips both the animation and the victory dialog.
        if (!TextUtils.isEmpty(pkResultAnimation)) {
            playResultAnimation(pkResultValue, pkResultAnimation, popTip);
        }
    }

    /**
     * Nulling the field after cancel is what makes startCountDown build a new timer each time.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * A result value of 1 is a win. With a streak of 2 or more, the banner shows pkWinCount + 1,
     * for example 3 after two earlier wins. This branch does not check isHost.
     */
    public void playResultAnimation(int pkResultValue, String pkResultAnimation, String popTip) {
        if (pkResultValue == 1) {
            if (pkWinCount >= 2) {
                winCountText.setVisibility(View.VISIBLE);
                String textSpanSequence = getContext().getResources().getString(R.string.live_end_pk_win_count, pkWinCount + 1);
                SpannableBuilder spanBuilder = new SpannableBuilder(textSpanSequence);
                // Colours and enlarges only the character at index 2 of the formatted win string,
                // at 16 dp. The start string in startPk uses index 4 instead.
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FCD774")), 2, 3);
                spanBuilder.setSpan(new AbsoluteSizeSpan(16, true), 2, 3);
                winCountText.setText(spanBuilder);
            }
        }
        if (svgaPlayer == null) {
            svgaPlayer = new SVGAAnimationPlayer(getContext());
        }

        svgaPlayer.play(pkResultAnimation, pkResultSvgaView, new SVGAAnimationPlayer.AnimationListener() {
            @Override
            public void onStart() {
            }

            // When playback finishes the banner is hidden. Only the host, after a win and with a
            // non-empty tip, then sees the victory dialog.
            @Override
            public void onComplete() {
                winCountText.setVisibility(View.GONE);
                if (pkResultValue == 1 && isHost()) {
                    if (!TextUtils.isEmpty(popTip)) {
                        PKVictoryDialog.show(getActivity(), popTip);
                    }
                }

            }

            @Override
            public void onStop() {
            }
        });
    }

    /**
     * Needs both a model and the room IM info, because updateRankList compares uids with the
     * room's uid to tell the two sides apart.
     */
    @Override
    public void onRankUpdated(PKRankInfoModel pkRankInfoModel) {
        if (pkRankInfoModel == null) {
            return;
        }
        if (getImRoomInfo() == null) {
            return;
        }
        PKRankModel fromRankInfoModel = pkRankInfoModel.getFromInfo();
        PKRankModel toRankInfoModel = pkRankInfoModel.getToInfo();
        // The total is built from the from and to values no matter which side each one is. Either
        // side may be missing.
        totalPowerValue = 0;

        if (fromRankInfoModel != null) {
            totalPowerValue = fromRankInfoModel.getValue();
        }
        if (toRankInfoModel != null) {
            totalPowerValue += toRankInfoModel.getValue();
        }

        // updateRankList sets selfPowerValue and targetPowerValue, so it has to run before the
        // weights below are computed.
        updateRankList(fromRankInfoModel);
        updateRankList(toRankInfoModel);

        // Bar widths follow the vote share. For example, self 30 and target 70 give a total of 100
        // and weights of 0.3 and 0.7. With a zero total the previous weights stay.
        if (totalPowerValue > 0) {
            float weightValue1 = selfPowerValue / totalPowerValue;
            float weightValue2 = targetPowerValue / totalPowerValue;

            ((LinearLayout.LayoutParams) selfPowerLayout.getLayoutParams()).weight = weightValue1;
            ((LinearLayout.LayoutParams) targetPowerLayout.getLayoutParams()).weight = weightValue2;
        }
    }

    private void updateRankList(PKRankModel rankModel) {
        // The side is chosen by uid: a model whose uid equals the room's uid updates the own side,
        // and any other model updates the other side.
        String uid = getImRoomInfo().getUid();
        if (rankModel == null) {
            return;
        }
        if (uid.equals(rankModel.getUid())) {
            selfPowerValue = rankModel.getValue();
            selfPowerText.setText(getContext().getResources().getString(R.string.live_our_ticket, (int) selfPowerValue));

            // With an empty list the placeholder icon is shown instead of the list, and the old
            // entries stay in the adapter.
            List<PKRankModel.TeacherRankInfoModel> list = rankModel.getList();
            boolean isEmpty = ListUtils.isEmpty(list);
            selfContributeList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            selfContributeIcon.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

            if (!isEmpty) {
                selfRankList.clear();
                // Indices count down from the list size. For example, [A, B, C] reversed is [C, B,
                // A], which gets indices 3, 2 and 1. Reversing changes the model's own list in
                // place.
                int maxRankIndex = list.size();
                // after reversing, the first entry gets the highest index
                Collections.reverse(list);
                for (int i = 0; i < list.size(); i++) {
                    PKRankModel.TeacherRankInfoModel infoModel = list.get(i);
                    int index = maxRankIndex - i;
                    infoModel.setIndex(index);
                }
                selfRankList.addAll(list);
                selfRankAdapter.notifyDataSetChanged();
            }
        } else {
            targetPowerValue = rankModel.getValue();
            targetPowerText.setText(getContext().getResources().getString(R.string.live_opposite_ticket, (int) targetPowerValue));

            List<PKRankModel.TeacherRankInfoModel> list = rankModel.getList();
            boolean isEmpty = ListUtils.isEmpty(list);
            targetContributeList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            targetContributeIcon.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

            if (!isEmpty) {
                // The other side shows at most its first three contributors. For example, five
                // entries become entries 0 to 2.
                int maxCount = 3;
                int size = list.size();
                targetRankList.clear();
                targetRankList.addAll(size > maxCount ? list.subList(0, maxCount) : list);
                targetRankAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts the PK view for the given info. The streak is reset first so a missing PK bean leaves
     * it at 0. Nothing in the view changes unless both the info and its PK bean are present.
     */
    @Override
    public void startPk(TeacherConnInfoModel connInfoModel, String connType, long pkEndTime) {
        pkWinCount = 0;
        teacherConnInfo = connInfoModel;
        this.connType = connType;
        if (connInfoModel != null) {
            if (connInfoModel.getPkInfoBean() != null) {
                // The countdown sync runs in the background while the views switch from the
                // plain-connection layout to the PK layout.
                syncCountDown(pkEndTime);

                contributePowerLayout.setVisibility(View.VISIBLE);
                selfContributeLayout.setVisibility(View.VISIBLE);
                targetContributeLayout.setVisibility(View.VISIBLE);
                selfContributeIcon.setVisibility(View.VISIBLE);
                targetContributeIcon.setVisibility(View.VISIBLE);
                attachmentGroup.setVisibility(View.GONE);
                countDownText.setVisibility(View.VISIBLE);

                pkWinCount = teacherConnInfo.getPkInfoBean().getPkWinCount();
                new StringBuilder().append("pkWinCount = ").append(pkWinCount);
                // Only viewers see the streak banner at the start, and the host never does. It is
                // hidden again when the start animation ends.
                if (pkWinCount >= 2 && !isHost()) {
                    winCountText.setVisibility(View.VISIBLE);
                    String textSpanSequence = getContext().getResources().getString(R.string.live_start_pk_win_count, pkWinCount + 1);
                    SpannableBuilder spanBuilder = new SpannableBuilder(textSpanSequence);
                    spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FCD774")), 4, 5);
                    spanBuilder.setSpan(new AbsoluteSizeSpan(16, true), 4, 5);
                    winCountText.setText(spanBuilder);
                }
                // Both bars start at an even split with 0 votes until the first onRankUpdated
                // arrives.
                updatePowerValues(0, 0);
                if (isHost()) {
                    followOrPkView.setVisibility(View.GONE);
                }

                startPkAnimView.setVisibility(View.VISIBLE);
                startPkAnimView.playAnimation();
                // Old listeners are removed first so that repeated starts do not add more
                // end-of-animation listeners.
                startPkAnimView.removeAllAnimatorListeners();

                startPkAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        startPkAnimView.setVisibility(View.GONE);
                        winCountText.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Shows the connection overlay for the other teacher. It is reached only from
     * onConnInfoUpdated with non-null info.
     */
    private void updateConnView(String connType) {
        if (teacherConnInfo == null) {
            return;
        }
        pkContainer.setVisibility(View.VISIBLE);
        TeacherConnInfoModel.ToLiveInfoBean toLiveInfoBean = teacherConnInfo.getToLiveInfoBean();
        if (toLiveInfoBean != null) {
            boolean isVideo = toLiveInfoBean.isVideo();
            // The other side shows live video when its live is a video live, and an avatar
            // otherwise.
            targetLiveView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            targetAvatarView.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        }
        selfLiveView.setVisibility(isVideoLive() ? View.VISIBLE : View.GONE);

        RoomHostInfo roomHostInfo = getRoomManager().getRoomHostInfo();
        // The own avatar is hidden only when this is a video live and the room host info reports
        // the mic as off.
        selfAvatarView.setVisibility(isVideoLive() && roomHostInfo.isMicOff() ? View.GONE : View.VISIBLE);
        TeacherInfoModel teacherInfoModel = teacherConnInfo.getTeacherInfoModel();
        if (teacherInfoModel != null) {
            // Without host info the method stops here, leaving the name, avatars and mode views as
            // they were.
            if (getImRoomInfo().getHostInfo() == null) {
                return;
            }
            targetTeacherNameView.setText(teacherInfoModel.getNickname());
            updateFollowIcon();
            ImageLoader.getInstance().load(getActivity(), getImRoomInfo().getHostInfo().getAvatar(), selfAvatarView, R.drawable.base_avatar_round);
            ImageLoader.getInstance().load(getActivity(), teacherInfoModel.getAvatar(), targetAvatarView, R.drawable.base_avatar_round);
            ImageLoader.getInstance().load(getActivity(), teacherInfoModel.getAvatar(), targetSmallAvatarView, R.drawable.base_avatar_round);
            playAnimView.setBackgroundResource(0);
            playAnimView.reset();
            // A plain connection shows the attachment controls and hides the countdown. A PK with
            // a PK bean goes through startPk, which also syncs the countdown.
            if (TeacherConnTypeEnum.DEFAULT.getType().equals(connType)) {
                attachmentGroup.setVisibility(View.VISIBLE);
                countDownText.setVisibility(View.GONE);
            } else if (TeacherConnTypeEnum.PK.getType().equals(connType)) {
                if (teacherConnInfo.getPkInfoBean() != null) {
                    long pKEndTime = teacherConnInfo.getPkInfoBean().getPkEndAt();
                    startPk(teacherConnInfo, connType, pKEndTime);
                }

            }
        }
    }

    /**
     * The icon stays visible, but its image depends on the state. A host without a PK gets the
     * invitation image, a viewer who does not follow gets the follow image, and image 0 clears it
     * in every other case.
     */
    private void updateFollowIcon() {
        followOrPkView.setVisibility(View.VISIBLE);
        if (isHost() && teacherConnInfo.getPkInfoBean() == null) {
            followOrPkView.setImageResource(R.drawable.live_send_pk_invitation);
        } else {
            if (teacherConnInfo != null && teacherConnInfo.getTeacherInfoModel() != null) {
                boolean follow = teacherConnInfo.getTeacherInfoModel().isFollow();
                followOrPkView.setImageResource(!isHost() && !follow ? R.drawable.live_follow_icon : 0);
            }
        }
    }

    /**
     * Routes to the contribution list page with the teacher uid, the PK id, the host flag and the
     * side. Callers make sure a PK bean exists, because its id is read here.
     */
    private void openContributeList(String teacherId, boolean isSelfContribute) {
        LiveRoomTracker.trackContributionListShow(isSelfContribute);
        Bundle bundle = new Bundle();
        bundle.putString("extra_t_uid", teacherId);
        bundle.putString("pk_id", teacherConnInfo.getPkInfoBean().getId());
        bundle.putBoolean("isHost", isHost());
        bundle.putBoolean("isSelf", isSelfContribute);
        Router.navigate("/live/pk_contribute_list", bundle);
    }

    @Override
    public void showCuvAnim() {
        cuvAnimView.setVisibility(View.VISIBLE);
        // The animation starts only if it is not already running, so repeated calls do not restart
        // it.
        if (!cuvAnimView.isAnimating()) {
            cuvAnimView.playAnimation();
        }
    }

    @Override
    public void hideCuvAnim() {
        cuvAnimView.cancelAnimation();
        cuvAnimView.setVisibility(View.GONE);
    }

    /**
     * Hides the whole overlay and the on-wheat container, and sets the mic flag back to its
     * default of on.
     */
    @Override
    public void onPkCancelled() {
        pkContainer.setVisibility(View.GONE);
        pkTargetMicEnable = true;
        onWheatContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the incoming invitation with the inviting teacher's info and message. The false flag
     * opens the non-host form of the dialog, and accept or refuse go to the handlers for the
     * invitation's type.
     */
    @Override
    public void showInvitation(IMLiveTeacherConnInvitationModel model) {
        PKInfoModel model2 = new PKInfoModel();
        model2.setTeacherInfoModel(model.getToTeacher());
        model2.setTypeEnum(PKInfoTypeEnum.TYPE_INVITE);
        PKInfoDialog.show(getContext(), false, model2, false, model.getContent(),
                () -> refuseInvitation2(model),
                PKComponent::ignoreMicChange,
                () -> agreeInvitation2(model));
    }

    /**
     * 对方同意 PK：取当前连线信息后开始 PK
     */
    @Override
    public void onPkStart(int result, String type, long endTime) {
        // Without the room IM info there is no room id to fetch with, so the start is skipped.
        if (getImRoomInfo() == null) {
            return;
        }
        getRoomViewModel().getTeacherConnInfo(getImRoomInfo().getId(), null)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> {
                    // startPk runs only with fresh connection info from a successful response. A
                    // failed response or an error leaves the view unchanged.
                    if (HttpModel.dataSuccess(model)) {
                        startPk(model.getData(), type, endTime);
                    }
                }, throwable -> {
                });
    }
}
