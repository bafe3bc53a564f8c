/*
 * Shows the preview screen for a live room that has not started yet: it reads the room and host
 * models from the fragment arguments, fills in the background, avatar, host line and announcement,
 * and wires buttons to enter the room, open the host's profile, follow, call or consult, and open
 * the host's FM audio. The follow state decides which of the follow button, the one-time follow
 * tip and the call/consult button is visible. A successful follow request updates the local models
 * and the fan count, then broadcasts the new state; a registered receiver applies such broadcasts
 * to this screen. initView uses views bound in onBindView and the roomInfo and hostInfo read in
 * initData, and it stops early when either model is missing.
 */
package com.lanvovo.dashi.live.room.ui.fragment;

import oms.mmc.util.ClickListener;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveNavigator;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.LiveSettings;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.call.CallHelper;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.FMTypeEnum;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.login.LoginUserHelper;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.view.dialog.FollowGuideDialog;
import com.talvavan.lingjidashi.base.lib.view.tv.DrawableTextView;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import mmc.image.ImageLoader;

import oms.mmc.util.SafeClickListener;

public class LiveForeshowFragment extends BaseLingJiFragment {
    /**
     * Passed as the request tag to the follow and FM audio count requests.
     */
    private static String TAG = LiveForeshowFragment.class.getName();

    private ImageLoader imageLoader;

    private TextView goLiveButton;
    private TextView goFmButton;
    private ImageView liveRoomBg;
    private View fakeStatusBar;
    private ImageView closeButton;
    private ImageView avatarView;
    private TextView comingView;
    private TextView announceView;

    /**
     * Deserialized from the "extra_room_info" argument; the fan count is held as a string, which
     * the follow handler parses and increments.
     */
    private IMRoomInfoModel roomInfo;
    private IMSendUserModel hostInfo;

    private UCenterService uCenterService;
    private AnswerService answerService;
    private MineService mineService;
    private FMService fmService;
    private TextView goCenterView;
    private TextView followTeacherView;
    private TextView tipContentView;
    private DrawableTextView callOrConsultView;
    private TextView followCountView;

    /**
     * A followed host hides the follow button and tip and shows the call/consult button; an
     * unfollowed host does the reverse. Either branch sets the tip flag, so after any call the
     * delayed tip can no longer be scheduled.
     */
    private void updateFollowState(boolean isFollow) {
        if (isFollow) {
            followTeacherView.setVisibility(View.GONE);
            tipContentView.setVisibility(View.GONE);
            updateCallButton();
            LiveSettings.setFollowTipShown();
        } else {
            followTeacherView.setVisibility(View.VISIBLE);
            callOrConsultView.setVisibility(View.GONE);
            // The follow tip is shown only once, two seconds later
            if (!LiveSettings.isFollowTipShown()) {
                // The flag is set before the timer starts, so a second call during the two-second
                // wait does not schedule another tip.
                LiveSettings.setFollowTipShown();
                // The timer is bound to this fragment's lifecycle. When it fires, the tip appears
                // only if the follow button is still visible, so following within the two seconds
                // keeps the tip hidden.
                RxUtil.timer(2, TimeUnit.SECONDS)
                        .compose(RxSchedulerUtil.applySchedulers())
                        .as(RxLifecycleUtil.bindLifecycle(this))
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (followTeacherView.getVisibility() == View.VISIBLE) {
                                    tipContentView.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
        }
    }

    private void updateFollowCount() {
        // Compares against the literal string "0": "0" hides the count, and any other value, for
        // example "12", shows the formatted text.
        if ("0".equals(roomInfo.getFans())) {
            followCountView.setVisibility(View.GONE);
        } else {
            followCountView.setVisibility(View.VISIBLE);
            followCountView.setText(getString(R.string.live_follow_count, roomInfo.getFans()));
        }
    }

    /**
     * Picks the button mode from the room's voc model. When it is present and enabled, the button
     * gets the call label, the contact icon and a click that starts a call to the host uid. When
     * it is null or disabled, the button gets the free-consult label and icon and a click that
     * creates a free consulting room. Each call replaces the previous click listener.
     */
    private void updateCallButton() {
        callOrConsultView.setVisibility(View.VISIBLE);
        IMRoomInfoModel.VocModel voc = roomInfo.getVoc();
        if (voc != null && voc.vocIsEnable()) {
            callOrConsultView.setText(R.string.base_call_call_text);
            Drawable drawable = ContextCompat.getDrawable(getHostActivity(), R.drawable.base_contact_pic);
            callOrConsultView.setDrawable(0, drawable);
            callOrConsultView.setOnClickListener(
                new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        CallHelper.startCall(getHostActivity(),
                            hostInfo.getUid());
                    }
                });
        } else {
            callOrConsultView.setText(R.string.live_room_free_consult);
            Drawable drawable = ContextCompat.getDrawable(getHostActivity(), R.drawable.live_foreshow_consult);
            callOrConsultView.setDrawable(0, drawable);
            callOrConsultView.setOnClickListener(
                new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // Nothing happens on click when the answer service lookup returned null.
                        if (answerService != null) {
                            answerService.routerFreeConsultingRoomAutoCreate(getHostActivity(),
                                hostInfo.getUid(), null);
                        }
                    }
                });
        }
    }


    /**
     * The bundle becomes the arguments; initData reads "extra_room_info" from it, and the same
     * bundle is later handed to the audio room fragment.
     */
    public static LiveForeshowFragment newInstance(Bundle bundle) {
        LiveForeshowFragment fragment = new LiveForeshowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_foreshow_layout;
    }

    @Override
    public void initData() {
        // Services are looked up by route path. The follow, consult and FM paths check their
        // service for null before use.
        uCenterService = (UCenterService) Router.getService("/ucenters/main");
        answerService = (AnswerService) Router.getService("/answers/main");
        mineService = (MineService) Router.getService("/mines/main");
        fmService = (FMService) Router.getService("/fms/main");
        Bundle arguments = getArguments();
        // With no arguments or no room info, roomInfo and hostInfo stay null, and initView then
        // does nothing.
        if (arguments != null) {
            roomInfo = (IMRoomInfoModel) arguments.getSerializable("extra_room_info");
            if (roomInfo != null) {
                hostInfo = roomInfo.getHostInfo();
            }
        }
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void initView() {
        // Returning here leaves every click handler except close unset and the follow-related
        // views in their layout state.
        if (roomInfo == null || hostInfo == null) {
            return;
        }
        String bg = roomInfo.getBackground();
        // The background is loaded only for a non-empty URL, while the avatar is always requested
        // with the round avatar resource as fallback.
        if (!TextUtils.isEmpty(bg)) {
            imageLoader.loadImage(getHostActivity(), bg, liveRoomBg, 0);
        }
        imageLoader.loadImage(getHostActivity(), hostInfo.getAvatar(), avatarView, R.drawable.base_avatar_round);
        comingView.setText(getString(R.string.live_room_foreshow_comming, hostInfo.getNickname()));

        String title = roomInfo.getTitle();
        // An empty title is replaced by a placeholder string before being formatted with the start
        // time.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.live_room_foreshow_none);
        }
        announceView.setText(getString(R.string.live_room_foreshow_announce_time, title, roomInfo.getStartTimeFormat()));

        // Entering the room the user hosts opens their own live screen, skipping tracking. Any
        // other host is tracked, then popSelf runs before the audio room fragment starts with this
        // fragment's unchanged arguments bundle.
        goLiveButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The host of this room is the current user
                if (hostInfo.getUid().equals(UserCenter.getUid())) {
                    LiveNavigator.openMyLive();
                    return;
                }
                EventTracker.onEvent("homepage_live_trailer_enter",
                        "\u9996\u9875_\u76f4\u64ad_\u76f4\u64ad\u9884\u544a_\u8fdb\u5165\u76f4\u64ad\u95f4");
                LiveRoomTracker.trackAnnounceEnterClick(getHostActivity(), roomInfo.getLiveId(), hostInfo.getUid(), roomInfo.getId());
                popSelf();
                startFragment(AudioLiveRoomFragment.newInstance(getArguments()));
            }
        });

        goCenterView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                EventTracker.onEvent("homepage_live_trailer_ta_page",
                        "\u9996\u9875_\u76f4\u64ad_\u76f4\u64ad\u9884\u544a_ta\u7684\u4e3b\u9875");
                LiveRoomTracker.trackAnnounceUcenterClick(getHostActivity(), roomInfo.getLiveId(), hostInfo.getUid(), roomInfo.getId());
                // The profile is opened with the source value of OrderSourceEnum.LJDS_ZBYG.
                uCenterService.goUCenter(hostInfo.getUid(), OrderSourceEnum.LJDS_ZBYG.getSource(), null);
            }
        });


        // The initial layout comes from the host model's follow flag, before the follow click is
        // wired.
        updateFollowState(hostInfo.isFollow());
        followTeacherView.setOnClickListener(new oms.mmc.listener.DebounceClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                // The click is debounced and is silently ignored when the mine service lookup
                // failed.
                if (mineService == null) {
                    return;
                }
                final String uid = hostInfo.getUid();
                LiveRoomTracker.trackAnnounceFollowClick(getHostActivity(), roomInfo.getLiveId(),
                    uid, roomInfo.getId());
                EventTracker.onEvent("homepage_live_trailer_follow",
                        "\u9996\u9875_\u76f4\u64ad_\u76f4\u64ad\u9884\u544a_\u5173\u6ce8");
                // Follows the single host uid. The subscription is bound to the host activity's
                // lifecycle, and stream errors are ignored, so only a non-success response shows
                // the network error toast.
                mineService.requestFollowInObservable(getHostActivity(), TAG, Collections.singletonList(uid))
                        .compose(RxSchedulerUtil.applySchedulers())
                        .as(RxLifecycleUtil.bindLifecycle(getHostActivity()))
                        .subscribe(new Consumer<HttpModel>() {
                            @Override
                            public void accept(HttpModel httpModel) throws Exception {
                                // On success the host is marked followed and the fan string is
                                // incremented, for example "12" to 13 to "13". Then the guide
                                // dialog shows, the count and buttons refresh, the change is
                                // broadcast and recorded, and a toast confirms.
                                if (HttpUtils.isSuccess(httpModel)) {
                                    hostInfo.setFollow(true);
                                    int fans = Integer.parseInt(roomInfo.getFans()) + 1;
                                    roomInfo.setFans(String.valueOf(fans));
                                    notifyFollowChanged();
                                    updateFollowCount();
                                    updateFollowState(true);
                                    broadcastFollowState(hostInfo.getUid());
                                    LoginUserHelper.recordFollow(UserFollowSourceEnum.LIVE_ROOM, uid);
                                    showToast(R.string.live_room_follow_success);
                                } else {
                                    showToast(R.string.base_net_error);
                                }
                            }
                        }, RxUtil.ignoreError());
            }
        });

        // Loads the FM entry and shows the fan count once the host and room are known.
        loadFmAudioCount();
        updateFollowCount();
        // The registry takes this fragment's lifecycle owner. The receiver ignores intents without
        // extras and handles only changes to this room's host uid; a missing follow extra defaults
        // to false, which shows the follow button again.
        BroadcastRegistry mReceiver = new BroadcastRegistry(getLifecycleOwner());
        mReceiver.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    final String uid = extras.getString("extra_user_id");
                    final boolean isFollow = extras.getBoolean("extra_user_is_follow", false);
                    if (hostInfo.getUid().equals(uid)) {
                        updateFollowState(isFollow);
                    }
                }
            }
        }, "action_modify_follow_user_state");
    }

    @Override
    public void onBindView(View view) {
        // Binding comes first because the status bar fit, the close listener and later initView
        // all use the view fields.
        bindViews(view);
        // The placeholder view is passed to StatusBarUtil.fitStatusBar.
        StatusBarUtil.fitStatusBar(getHostActivity(), fakeStatusBar);
        closeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Tracks the close event and then calls finish.
                EventTracker.onEvent("homepage_live_trailer_close",
                        "\u9996\u9875_\u76f4\u64ad_\u76f4\u64ad\u9884\u544a_\u5173\u95ed");
                finish();
            }
        });
        // hostInfo may still be null here, in which case loadFmAudioCount does nothing.
        loadFmAudioCount();
    }

    /**
     * Called after a successful follow request to show the follow guide dialog.
     */
    private void notifyFollowChanged() {
        FollowGuideDialog.show(getHostActivity());
    }

    /**
     * Skipped entirely in restricted configurations. Otherwise it asks for the host's teacher-type
     * FM audio count and hands the result to showFmEntry. Errors are ignored, so the FM button
     * stays in its layout state.
     */
    private void loadFmAudioCount() {
        if (AppConfig.getInstance().isRestricted()) {
            return;
        }
        if (fmService != null && hostInfo != null) {
            fmService.getFmAudioCount(getContext(), TAG, FMTypeEnum.TEACHER.getType(), hostInfo.getUid())
                .compose(RxSchedulerUtil.applySchedulers())
                .as(RxLifecycleUtil.bindLifecycle(getHostActivity()))
                .subscribe(integer -> showFmEntry(integer),
                    RxUtil.ignoreError());
        }
    }

    /**
     * Binds every view field by its layout id; each field stays null until this runs.
     */
    private void bindViews(View view) {
        liveRoomBg = view.findViewById(R.id.live_room_bg);
        fakeStatusBar = view.findViewById(R.id.fake_status_bar);
        closeButton = view.findViewById(R.id.close_button);
        avatarView = view.findViewById(R.id.avatar);
        comingView = view.findViewById(R.id.teacher_coming);
        announceView = view.findViewById(R.id.live_announce);
        goLiveButton = view.findViewById(R.id.go_live);
        goFmButton = view.findViewById(R.id.go_fm);
        goCenterView = view.findViewById(R.id.go_center);
        followTeacherView = view.findViewById(R.id.follow_teacher);
        tipContentView = view.findViewById(R.id.tip_content);
        callOrConsultView = view.findViewById(R.id.call_or_consult);
        followCountView = view.findViewById(R.id.follow_count);
    }

    private void showFmEntry(Integer count) throws Exception {
        // A count of zero or less returns early, leaving the FM button as the layout defines it.
        if (count <= 0) {
            return;
        }
        goFmButton.setVisibility(View.VISIBLE);
        // A positive count shows the button, and a click tracks it and opens the host's
        // teacher-type FM live screen.
        goFmButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                LiveRoomTracker.trackAnnounceFmClick(getHostActivity(), hostInfo.getUid());
                fmService.goFMLive(FMTypeEnum.TEACHER.getType(), hostInfo.getUid(), "");
            }
        });
    }
    /**
     * The broadcast always carries follow = true with the given user id, matching the action and
     * extras that the receiver registered in initView reads.
     */
    private void broadcastFollowState(String userId) {
        Intent intent = new Intent();
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_user_is_follow", true);
        AppBroadcastManager.sendBroadcast2(
            "action_modify_follow_user_state", intent);
    }
}
