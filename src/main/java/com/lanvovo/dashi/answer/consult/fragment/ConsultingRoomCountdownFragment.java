/*
 * Shows how much time a consulting room has left, and a tip that the teacher is offline.
 * newInstance packs the teacher uid, online flag and seconds left into arguments, and initData
 * reads them back. onBindView finds the views and listens for online-status broadcasts until the
 * root layout leaves the window. onViewReady then starts a countdown that rewrites the
 * remaining-time text. The flags isOver, isSelf and teacherOnline are shared by the countdown, the
 * receiver and updateVisibility, which works out from them whether the offline tip is shown.
 */
package com.lanvovo.dashi.answer.consult.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.OnlineStatusEnum;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.ucenter.UserTypeEnum;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.listener.OnAttachStateChangeAdapter;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import oms.mmc.util.DateUtil;

public class ConsultingRoomCountdownFragment extends BaseLingJiFragment {
    private String teacherUid;
    private boolean teacherOnline;
    private boolean isSelf;
    //倒计时（秒）
    private int consultOverTime;

    private TextView teacherStatusTipView;
    private TextView remainingTimeView;
    private ViewGroup rootLayout;
    /**
     * Set true when the countdown reaches zero or fails, and false on every tick that still has
     * time left; updateVisibility hides the tip while it is true.
     */
    private boolean isOver;
    /**
     * Kept so onDestroyView can stop the countdown.
     */
    private Disposable countdownDisposable;
    /**
     * Set through the matching $$ARouter$$Autowired class; it can be null here, so initData checks
     * it first.
     */
    @Autowired(name = "/logins/main")
    LoginService mLoginService;


    /**
     * The argument keys written here must match the ones initData reads.
     */
    public static ConsultingRoomCountdownFragment newInstance(String toUid, boolean isOnline, int consultOverTime) {
        ConsultingRoomCountdownFragment fragment = new ConsultingRoomCountdownFragment();
        Bundle args = new Bundle();
        args.putString("extra_teacher_uid", toUid);
        args.putBoolean("extra_is_online", isOnline);
        args.putInt("extra_consult_over_time", consultOverTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            teacherUid = args.getString("extra_teacher_uid");
            teacherOnline = args.getBoolean("extra_is_online");
            consultOverTime = args.getInt("extra_consult_over_time", 0);
            // isSelf is true only when the logged-in uid equals teacherUid; for example a login
            // uid of "42" with teacherUid "42" hides the tip for the teacher. With no service or
            // an empty uid, isSelf stays false.
            if (mLoginService != null && !TextUtils.isEmpty(mLoginService.getUid())) {
                isSelf = mLoginService.getUid().equals(teacherUid);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_chat_countdown_view;
    }

    private void initViews(View view) {
        rootLayout = (ViewGroup) view.findViewById(R.id.root_layout);
        teacherStatusTipView = (TextView) view.findViewById(R.id.teacher_status_tip);
        remainingTimeView = (TextView) view.findViewById(R.id.remaining_time);
    }

    @Override
    public void onBindView(View view) {
        // The views must be found first, because a broadcast can call updateVisibility as soon as
        // the receiver is registered.
        initViews(view);
        //监听老师是否在线
        AppBroadcastManager.registerActions(onlineReceiver, "action_user_online");
        // Unregistering on detach pairs with the registration above, so the receiver does not
        // outlive the layout.
        rootLayout.addOnAttachStateChangeListener(new OnAttachStateChangeAdapter() {
            @Override
            public void onViewDetachedFromWindow(View view) {
                AppBroadcastManager.unregister(onlineReceiver);
            }
        });
    }

    @Override
    public void onViewReady() {
        // Applies the starting flags before the first countdown value arrives.
        updateVisibility();
        Resources resources = getContext().getResources();
        // Emits the remaining seconds from consultOverTime. It is disposed when the fragment's view
        // is destroyed, so no view updates follow it.
        countdownDisposable = RxUtil.countdown(0L, 1L, consultOverTime, TimeUnit.SECONDS)
                .compose(RxSchedulerUtil.ioMainScheduler())
                .compose(RxLifecycleUtil.bindUntilDestroy(getActivity()))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer remaining) throws Exception {
                        // A value of zero or less counts as finished, so the ended tip replaces
                        // the time text and hides the offline tip.
                        if (remaining <= 0) {//是否结束
                            isOver = true;
                            //变成已结束状态
                            String chatTip = resources.getString(R.string.answer_ask_teacher_chat_advanced_consulting_room_is_over_tip);
                            remainingTimeView.setText(chatTip);
                        } else {
                            isOver = false;
                            // d is both put into the tip text and passed as the part to highlight,
                            // so the two must be the same string.
                            String d = DateUtil.formatSeconds(remaining);
                            String remainingTip = resources.getString(R.string
                                    .answer_ask_teacher_chat_advanced_consulting_room_remaining_time_tip, d);
                            SpannableUtil.highlightText(getContext(), remainingTimeView, remainingTip, d,
                                    R.color.answer_ask_room_count_down);
                        }
                        // Refreshed on every tick, so the offline tip disappears when the
                        // countdown ends.
                        updateVisibility();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed countdown is handled as ended, but the text shows the
                        // remaining-time tip with "00:00:00" instead of the ended tip.
                        isOver = true;
                        String timeTip = "00:00:00";
                        String chatTip = resources.getString(R.string
                                .answer_ask_teacher_chat_advanced_consulting_room_remaining_time_tip, timeTip);
                        SpannableUtil.highlightText(getContext(), remainingTimeView, chatTip, timeTip,
                                R.color.answer_ask_room_count_down);
                        updateVisibility();
                    }
                });

    }

    @Override
    public void onDestroyView() {
        // Nulling after dispose keeps a later call from disposing the same subscription again.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Registered in onBindView and removed when the root layout detaches from the window.
     */
    private BroadcastReceiver onlineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no extras are ignored.
            if (intent == null || intent.getExtras() == null) {
                return;
            }
            // A missing online flag counts as offline and a missing user type as a plain user, so
            // only broadcasts marked with the teacher type change teacherOnline.
            int isOnline = intent.getExtras().getInt("extra_is_online", OnlineStatusEnum.OFFLINE
                    .getCode());
            int userType = intent.getExtras().getInt("extra_user_type", UserTypeEnum.USER
                    .getCode());
            if (UserTypeEnum.TEACHER.getCode() == userType) {
                teacherOnline = OnlineStatusEnum.isOnline(isOnline);
                updateVisibility();
            }
        }
    };

    /**
     * The tip shows only when the room is not over, the viewer is not the teacher and the teacher
     * is offline. For example, isOver false, isSelf false and teacherOnline false give VISIBLE;
     * any one of them flipped gives GONE.
     */
    private void updateVisibility() {
        if (isOver || isSelf) {
            teacherStatusTipView.setVisibility(View.GONE);
        } else {
            if (teacherOnline) {
                teacherStatusTipView.setVisibility(View.GONE);
            } else {
                teacherStatusTipView.setVisibility(View.VISIBLE);
            }
        }
    }
}
