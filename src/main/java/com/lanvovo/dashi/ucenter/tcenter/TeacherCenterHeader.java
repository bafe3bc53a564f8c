/*
 * Fills a teacher profile header with one user's data and drives its buttons, its greeting-voice
 * playback and its scroll-linked look. initViews must run first to find the child views, and
 * setData then binds the avatar, greeting voice, follow icon and contact button and installs
 * debounced click handlers. setData also posts a scroll listener that fades the top bar in as the
 * list scrolls and moves clickability between the more button and the bottom row of actions.
 * Greeting audio plays through the shared LiveAudioPlayer, and a status listener stops the Lottie
 * animation when that audio stops or completes.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.fm.live.player.LiveActionHelper;
import com.lanvovo.dashi.mediaplayer.PlayerStatusEnum;
import com.lanvovo.dashi.mediaplayer.LiveAudioPlayer;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UCenterUtils;
import com.lanvovo.dashi.ucenter.tcenter.client.contract.UCenterView;
import com.talvavan.lingjidashi.base.lib.config.ConstantsHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.ViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import java.text.MessageFormat;

import mmc.image.ImageLoader;

import oms.mmc.listener.DebounceClickListener;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 * The view fields stay null until initViews runs, so setData and the binders it calls must come
 * after it.
 */
public class TeacherCenterHeader {
    private ImageView topBackView;

    private ImageView actionMoreView;

    private View topLayout;

    private View bottomLayout;

    private ImageView avatarView;

    private LinearLayout introLayout;

    private LottieAnimationView introAnimView;

    private TextView introTimeView;

    private ImageView actionFollowView;

    private ImageView actionContactView;

    private LinearLayout actionTeacherPageLayout;

    private FragmentActivity activity;

    /**
     * Header height in pixels, read lazily in onScrolled once it is positive; only that line
     * assigns it, so a later setData keeps the first measured value.
     */
    private float headerHeight;

    /**
     * Height of the view at adapter position 0, cached the same way; it stays 0 while that view is
     * not laid out, which keeps the fade logic idle.
     */
    private float firstItemHeight;

    private UCenterView uCenterView;

    /**
     * Last user passed to setData; shareTeacher reads it when the share menu item is picked.
     */
    private User currentUser;

    private AnswerService answerService;

    private UCenterService uCenterService;

    private HomeService homeService;

    private LiveAudioPlayer audioPlayer;

    private LifecycleOwner lifecycleOwner;

    /**
     * Created and registered on the audio player at the first greeting play, then reused, so later
     * plays do not register it again.
     */
    private ICommonMediaPlayer.OnPlayStatusUpdateListener greetVocStatusListener;

    /**
     * Only stores the collaborators; answerService, uCenterService and homeService are checked for
     * null where they are used.
     */
    public TeacherCenterHeader(FragmentActivity fragmentActivity, LiveAudioPlayer audioPlayer, AnswerService answerService, UCenterService uCenterService, HomeService homeService, UCenterView uCenterView, LifecycleOwner lifecycleOwner) {
        this.activity = fragmentActivity;
        this.audioPlayer = audioPlayer;
        this.answerService = answerService;
        this.uCenterService = uCenterService;
        this.homeService = homeService;
        this.uCenterView = uCenterView;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Returns without a menu when uCenterView is null, because the item handler calls its
     * isPlaying.
     */
    private void showMoreMenu(User user) {
        if (uCenterView == null) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(activity, actionMoreView);
        // With sharing disabled in the config, the menu without the share item is inflated, so
        // only the blacklist branch can fire.
        popupMenu.inflate(ConstantsHolder.getConfig().isShareDisabled() ? R.menu.ucenter_more_no_share_menu : R.menu.ucenter_more_menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The return value tells PopupMenu whether the tap was handled: true for the
                // blacklist and share items, false for any other item.
                boolean isBlack = item.getItemId() == R.id.ucenter_menu_add_black_list;
                boolean isShare = item.getItemId() == R.id.ucenter_menu_share;
                if (isBlack) {
                    // While uCenterView reports playing, the blacklist tap is consumed but no
                    // report is sent.
                    if (uCenterView.isPlaying()) {
                        return isBlack;
                    }
                    if (answerService != null) {
                        answerService.report(user.getId());
                    }
                } else if (isShare) {
                    shareTeacher();
                }
                return isBlack || isShare;
            }
        });
        popupMenu.show();
    }

    /**
     * The greeting row shows only when greetVoc exists and its media time is above 0; a time of 15
     * shows "15s", while 0 or a missing greetVoc hides the row.
     */
    private void bindGreetVoc(User user) {
        final User.GreetVocModel greetVoc = user.getGreetVoc();
        if (greetVoc != null && greetVoc.getMediaTime() > 0) {
            // 老师发布了有效的语音
            introLayout.setVisibility(View.VISIBLE);
            introLayout.setOnClickListener(new DebounceClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    // With no media source a tap does nothing at all, not even the click report.
                    if (TextUtils.isEmpty(greetVoc.getMediaSrc())) {
                        return;
                    }
                    // Playback is refused while any live session is current; an FM live model gets
                    // its own toast text, and any other live model gets the general one.
                    if (homeService != null && homeService.getCurrentLive() != null) {
                        ToastUtil.show(activity, homeService.getCurrentLive() instanceof FMLiveCurrentModel ? R.string.ucenter_is_in_fm_live_room : R.string.ucenter_is_in_live_room);
                        return;
                    }
                    // 点击上报
                    UCenterUtils.onTeacherGreetClick(activity, user.getId());
                    // The animation state stands in for the play state, so a tap while animating
                    // stops both the animation and the player.
                    if (introAnimView.isAnimating()) {
                        introAnimView.cancelAnimation();
                        audioPlayer.getPlayer().stop();
                    } else {
                        if (!introAnimView.isAnimating()) {
                            introAnimView.playAnimation();
                        }
                        if (greetVocStatusListener == null) {
                            // Cancels the animation when the player reaches STOPPED or COMPLETED,
                            // so the icon returns to rest whether the audio ends on its own or is
                            // stopped elsewhere.
                            greetVocStatusListener = new ICommonMediaPlayer.OnPlayStatusUpdateListener() {
                                @Override
                                public void onPlayInfoUpdate(PlayerStatusEnum oldPlayerStatus, PlayerStatusEnum newPlayerStatus) {
                                    if (newPlayerStatus == PlayerStatusEnum.STOPPED || newPlayerStatus == PlayerStatusEnum.COMPLETED) {
                                        if (introAnimView.isAnimating()) {
                                            introAnimView.cancelAnimation();
                                        }
                                    }
                                }
                            };
                            audioPlayer.addPlayStatusListener(greetVocStatusListener);
                        }
                        // Sets the source and the RxLifecycleUtil binding for lifecycleOwner on
                        // the builder, then starts playback.
                        audioPlayer.getPlayerBuilder()
                                .setSource(activity, greetVoc.getMediaSrc())
                                .setLifecycle(RxLifecycleUtil.bindToLifecycle(lifecycleOwner))
                                .start();
                    }
                }
            });
            introTimeView.setText(MessageFormat.format("{0}s", greetVoc.getMediaTime()));
        } else {
            // 老师没有发布有效语音
            introLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The contact button shows only on another user's profile whose isFreeChat equals 1; any other
     * value, such as 0 or 2, hides it.
     */
    private void bindFreeChat(User user) {
        if (user.isMine()) {
            actionContactView.setVisibility(View.GONE);
            return;
        }
        if (user.getIsFreeChat() == 1) {
            actionContactView.setVisibility(View.VISIBLE);
        } else {
            actionContactView.setVisibility(View.GONE);
        }
    }

    public void initViews(View headerView) {
        topBackView = headerView.findViewById(R.id.uc_tea_center_top_back);

        actionMoreView = headerView.findViewById(R.id.uc_tea_center_action_more);

        topLayout = headerView.findViewById(R.id.uc_tea_center_top_layout);

        bottomLayout = headerView.findViewById(R.id.uc_tea_center_bottom_layout);

        avatarView = headerView.findViewById(R.id.uc_tea_center_avatar);

        introLayout = headerView.findViewById(R.id.uc_tea_center_info_introduction_layout);

        introAnimView = headerView.findViewById(R.id.uc_tea_center_info_introduction_anim);

        introTimeView = headerView.findViewById(R.id.uc_tea_center_info_introduction_time);

        actionFollowView = headerView.findViewById(R.id.uc_tea_center_action_follow);

        actionContactView = headerView.findViewById(R.id.uc_tea_center_action_contact);

        actionTeacherPageLayout = headerView.findViewById(R.id.uc_tea_center_action_teacher_page);

        // Called after topLayout is found, because it is passed that view.
        ViewUtils.setupLayout(activity, topLayout);
    }

    /**
     * A null user leaves the header as it was; otherwise every handler below captures this user,
     * so a new call rebinds them all to the new data.
     */
    public void setData(RecyclerView recyclerView, View headerView, User user) {
        if (user == null) {
            return;
        }
        this.currentUser = user;
        ImageLoader.getInstance().display(activity, user.getAvatar(), avatarView, -1);

        this.bindGreetVoc(user);
        this.updateFollowState(user);
        this.bindFreeChat(user);

        // Finishes the activity only if it exists and is not already finishing, so repeated taps
        // do not finish it twice.
        topBackView.setOnClickListener(new DebounceClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        });

        actionMoreView.setOnClickListener(new DebounceClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                showMoreMenu(user);
            }
        });

        actionFollowView.setOnClickListener(new DebounceClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                UCenterUtils.onTeacherFollowClick(activity, user.getId());
                // toggleFollow is called without a null check on uCenterView, unlike showMoreMenu.
                uCenterView.toggleFollow(user);
            }
        });

        actionContactView.setOnClickListener(new DebounceClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                UCenterUtils.onTeacherContactClick(activity, user.getId());
                if (TeacherCenterHeader.this.answerService != null) {
                    TeacherCenterHeader.this.answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, user.getId(), null);
                }
            }
        });

        actionTeacherPageLayout.setOnClickListener(new DebounceClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                UCenterUtils.onTeacherPageClick(activity, user.getId());
                if (TeacherCenterHeader.this.uCenterService != null) {
                    TeacherCenterHeader.this.uCenterService.goTeaService(user.getId(), null);
                }
            }
        });

        // These values match what the scroll listener sets for the unscrolled state: only the more
        // button takes taps until the list passes the fade threshold.
        introLayout.setClickable(false);
        actionFollowView.setClickable(false);
        actionContactView.setClickable(false);
        actionTeacherPageLayout.setClickable(false);
        actionMoreView.setClickable(true);

        // Posting adds the listener on a later turn of the main thread instead of during setData.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                addScrollListener(recyclerView, headerView);
            }
        });
    }

    private void addScrollListener(RecyclerView recyclerView, View header) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 获取Header高度
                if (headerHeight <= 0) {
                    headerHeight = header.getHeight();
                }
                if (headerHeight <= 0)
                    return;

                // Stays 0 when the layout manager is not a LinearLayoutManager, so only the scroll
                // offset then decides the state.
                int firstPosition = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                }

                // 获取ListItem高度
                if (firstItemHeight <= 0) {
                    if (layoutManager != null) {
                        View firstItemView = layoutManager.findViewByPosition(0);
                        if (firstItemView != null) {
                            firstItemHeight = firstItemView.getHeight();
                        }
                    }
                }

                if (headerHeight <= 0 || firstItemHeight <= 0) {
                    return;
                }

                // Total vertical scroll offset in pixels, used as the fade progress.
                int scrollY = recyclerView.computeVerticalScrollOffset();

                // Fade distance: with a first item of 800 and a header of 200, diff is 600, so
                // scrollY 300 gives top alpha 0.5 and scrollY 600 gives full opacity. If the first
                // item is not taller than the header, diff is 0 or less and any offset counts as
                // past the threshold.
                float diff = firstItemHeight - headerHeight;

                // 第一个Item未滚过时，顶部栏透明度随滚动距离变化
                if (scrollY >= diff || firstPosition >= 1) {
                    topLayout.setAlpha(1.f);
                    bottomLayout.setAlpha(1.f);
                    // The teacher-page layout acts as the flag for the whole group, so
                    // clickability is only rewritten when the state actually changes: past the
                    // threshold the bottom actions take taps and the more button stops.
                    if (!actionTeacherPageLayout.isClickable()) {
                        introLayout.setClickable(true);
                        actionFollowView.setClickable(true);
                        actionContactView.setClickable(true);
                        actionTeacherPageLayout.setClickable(true);
                        actionMoreView.setClickable(false);
                    }
                } else {
                    // Inside the fade zone the bottom bar stays fully transparent, and below the
                    // threshold its controls are made unclickable again.
                    topLayout.setAlpha(scrollY / diff);
                    bottomLayout.setAlpha(0.f);
                    if (actionTeacherPageLayout.isClickable()) {
                        introLayout.setClickable(false);
                        actionFollowView.setClickable(false);
                        actionContactView.setClickable(false);
                        actionTeacherPageLayout.setClickable(false);
                        actionMoreView.setClickable(true);
                    }
                }
            }
        });
    }

    /**
     * Does nothing when no user is bound or the user has no share info; otherwise it passes
     * avatar, description, title and URL, in that order, with a null last argument.
     */
    private void shareTeacher() {
        if (currentUser != null) {
            User.IndexShare indexShare = currentUser.getIndexShare();
            if (indexShare != null) {
                LiveActionHelper.share(activity, currentUser.getAvatar(), indexShare.getDesc(),
                        indexShare.getTitle(), indexShare.getUrl(), null);
            }
        }
    }

    /**
     * Package-private and also called by setData; it only swaps the follow button's background
     * drawable and leaves its listener alone.
     */
    void updateFollowState(User user) {
        if (user.isFollow()) {
            actionFollowView.setBackgroundResource(R.drawable.ucenter_tcenter_action_follow);
        } else {
            actionFollowView.setBackgroundResource(R.drawable.ucenter_tcenter_action_not_follow);
        }
    }
}
