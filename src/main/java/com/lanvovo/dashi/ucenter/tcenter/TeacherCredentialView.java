/*
 * Builds the pages of a teacher profile banner from credential models. createView shows a
 * credential image page when the model's image URL is non-empty. Otherwise it builds a profile
 * header from the stored User, once, with avatar, greeting voice, follow and contact actions, tags
 * and counts. The header's FrameLayout is cached in bannerView, so later empty-URL pages and
 * setUser reach the same views. Clicks are logged through UCenterEvents and forwarded to the
 * optional TeacherBannerListener, while the greeting voice plays through the shared
 * MediaPlayerHelper, bound to the lifecycle owner.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.mediaplayer.MediaPlayerHelper;
import com.lanvovo.dashi.mediaplayer.PlayerStatusEnum;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UCenterEvents;
import com.lanvovo.dashi.ucenter.model.CredentialModel;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.listener.ViewClickListener;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.PhotoViewUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.talvavan.lingjidashi.base.lib.view.tab.BannerViewCreator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageLoader;

import oms.mmc.listener.BaseClickListener;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

public class TeacherCredentialView implements BannerViewCreator<CredentialModel> {
    /**
     * Source of every value in the header; createBannerView reads it only when the header is
     * built, and setUser replaces it.
     */
    public User user;
    private Activity activity;
    private LifecycleOwner lifecycleOwner;

    /**
     * Cached header container from the first empty-URL page; null until then, and setUser does
     * nothing while it is null.
     */
    private FrameLayout bannerView;

    private TeacherBannerListener listener;
    /**
     * Shared player used for the greeting voice; it is dereferenced without a null check, so it
     * must be supplied whenever a greeting voice can be clicked.
     */
    private MediaPlayerHelper mediaPlayerHelper;

    /**
     * The listener, ucenterService and homeService may be null, because every use of them is
     * guarded.
     */
    public TeacherCredentialView(User user, LifecycleOwner lifecycleOwner, Activity activity, TeacherBannerListener listener,
                                MediaPlayerHelper mediaPlayerHelper, UCenterService ucenterService, HomeService homeService) {
        this.user = user;
        this.lifecycleOwner = lifecycleOwner;
        this.activity = activity;
        this.listener = listener;
        this.mediaPlayerHelper = mediaPlayerHelper;
        this.ucenterService = ucenterService;
        this.homeService = homeService;
    }

    @Override
    public View createView(Context context, int position, CredentialModel data) {
        // Inflated with no parent, so a fresh item view is created on every call even when the
        // cached header is returned instead.
        View result = LayoutInflater.from(context).inflate(R.layout.ucenter_tcenter_info_item, null);
        FrameLayout headerView = result.findViewById(R.id.ucenter_teacher_info_in_banner_layout);
        ImageView headerBanner = result.findViewById(R.id.ucenter_teacher_info_in_banner_img);

        // The URL must not be null, since equals is called on it; an empty string selects the
        // profile-header page.
        if (!data.getCredentialImgUrl().equals("")) {
            headerBanner.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(activity,
                    data.getCredentialImgUrl(), headerBanner, R.drawable.base_def_img_rect);
            // The click subscription is bound to lifecycleOwner, so it ends with that owner
            // instead of outliving the page.
            RxUtil.clicks(headerBanner).as(RxLifecycleUtil.bindLifecycle(lifecycleOwner))
                    .subscribe(o -> {
                        UCenterEvents.onCredentialImageClick(activity);
                        // The preview index is one less than the banner position, so a click on
                        // page 1 opens image 0 of the credential list.
                        PhotoViewUtil.preview(activity, data.getCredentialImgList(), position - 1);
                    });
            return result;
        } else {
            headerBanner.setVisibility(View.GONE);
            // The header is built only on the first empty-URL call; later empty-URL calls return
            // the same view without rebuilding it.
            if (bannerView == null) {
                headerView.addView(createBannerView(context));
                bannerView = headerView;
            }
            // Returns the header frame from the first inflation, not this call's result, so the
            // item inflated on repeat calls is discarded.
            return bannerView;

        }
    }

    public View createBannerView(Context context) {
        View headView = LayoutInflater.from(context).inflate(R.layout.ucenter_tcenter_info_in_banner_layout, null);

        // With no user, the bare layout is returned with no data bound and no click handlers set.
        if (user == null) {
            return headView;
        }
        FrameLayout statusView = headView.findViewById(R.id.uc_tea_info_banner_status_view);
        ImageView tagIcon = headView.findViewById(R.id.uc_tea_info_tag_icon);

        ImageView blurAvatar = headView.findViewById(R.id.uc_tea_info_banner_blur_avatar);
        ImageView avatar = headView.findViewById(R.id.uc_tea_info_banner_avatar);

        LinearLayout greetVocLayout = headView.findViewById(R.id.uc_tea_info_banner_introduction_bg);
        TextView greetVocTime = headView.findViewById(R.id.uc_tea_info_banner_introduction_time);
        final LottieAnimationView greetVocAnim = headView.findViewById(R.id.uc_tea_info_banner_introduction_anim);


        ImageView actionFollow = headView.findViewById(R.id.uc_tea_info_banner_action_follow);
        ImageView actionContact = headView.findViewById(R.id.uc_tea_info_banner_action_contact);
        LinearLayout actionVisitHomePage = headView.findViewById(R.id.uc_tea_info_banner_action_teacher_page);


        TextView nickName = headView.findViewById(R.id.uc_tea_info_banner_nickname);
        ImageView famous = headView.findViewById(R.id.uc_tea_info_banner_famous);
        TagFlowLayout tags = headView.findViewById(R.id.uc_tea_info_banner_tag_layout);

        TextView tagsTv = headView.findViewById(R.id.uc_tea_info_banner_expert);
        TextView recTagsTv = headView.findViewById(R.id.uc_tea_info_banner_scopes);

        TextView personSign = headView.findViewById(R.id.uc_tea_info_banner_personality_sign);

        LinearLayout fansLayout = headView.findViewById(R.id.uc_tea_info_banner_fans_layout);
        TextView fansTv = headView.findViewById(R.id.uc_tea_info_banner_fans);
        TextView serviceTimesTv = headView.findViewById(R.id.uc_tea_info_banner_service_times);
        TextView scoreTv = headView.findViewById(R.id.uc_tea_info_banner_score);

        // Pads the status view and pushes the blurred avatar down by the status bar height, so
        // header content starts below the system bar.
        statusView.setPadding(0,StatusBarUtil.getStatusBarHeight(activity),0,0);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) blurAvatar.getLayoutParams();
        params.topMargin = StatusBarUtil.getStatusBarHeight(activity);
        blurAvatar.setLayoutParams(params);

        ImageLoader.getInstance().loadImage(activity, user.getTagIcon(), tagIcon, 0);
        //模糊头像
        ImageLoader.getInstance().loadImage(activity, user.getBackgroundAvatar(), blurAvatar, 0);

        //头像
        ImageLoader.getInstance().loadAvatar(activity, user.getAvatar(), avatar, -1);

        //招呼语
        final User.GreetVocModel greetVoc = user.getGreetVoc();
        // The greeting row appears only when a voice exists with a positive duration; a zero
        // duration hides it even if a source URL is present.
        if (greetVoc != null && greetVoc.getMediaTime() > 0) {
            greetVocLayout.setVisibility(View.VISIBLE);
            greetVocLayout.setOnClickListener(new BaseClickListener() {
                @Override
                protected void onViewClick(View v) {
                    // A click with an empty source does nothing, and is not logged as an event
                    // either.
                    if (TextUtils.isEmpty(greetVoc.getMediaSrc())) return;
                    UCenterEvents.onGreetVoiceClick(context, user.getId());

                    // While a live session is current, the voice is not played; a toast tells the
                    // user which kind of room they are in, FM or regular.
                    if (homeService != null && homeService.getCurrentLive() != null){
                        int notify;
                        if (homeService.getCurrentLive() instanceof FMLiveCurrentModel) {
                            notify = R.string.ucenter_is_in_fm_live_room;
                        } else {
                            notify = R.string.ucenter_is_in_live_room;
                        }
                        ToastUtil.show(context, notify);
                        return;
                    }

                    // The animation state doubles as the play state: a running animation means the
                    // voice is playing, so this click stops both.
                    if (greetVocAnim.isAnimating()) {
                        greetVocAnim.cancelAnimation();
                        mediaPlayerHelper.getPlayer().stop();
                    } else {
                        if(!greetVocAnim.isAnimating()) {
                            greetVocAnim.playAnimation();
                        }
                        // Replaces any status listener on the shared helper, so the animation
                        // stops by itself when playback is stopped or completes.
                        mediaPlayerHelper.setOnPlayStatusUpdateListener(new ICommonMediaPlayer.OnPlayStatusUpdateListener() {
                            @Override
                            public void onPlayInfoUpdate(PlayerStatusEnum oldStatus, PlayerStatusEnum newStatus) {
                                if ((newStatus == PlayerStatusEnum.STOPPED || newStatus == PlayerStatusEnum.COMPLETED) && greetVocAnim.isAnimating()) {
                                    greetVocAnim.cancelAnimation();
                                }
                            }
                        });

                        // The play stream is subscribed with no handlers and is bound to the
                        // lifecycle owner, so it is released when the owner ends.
                        mediaPlayerHelper.getPlayController().play(activity, greetVoc.getMediaSrc())
                                .as(RxLifecycleUtil.bindLifecycle(lifecycleOwner))
                                .subscribe();

                        // Reported only when playback starts, not when a click stops it.
                        if (listener != null) listener.onBannerAction();
                    }


                }
            });
            // MessageFormat formats numbers with the default locale, so a duration of 1500 shows
            // as "1,500s" in an English locale.
            greetVocTime.setText(MessageFormat.format("{0}s", greetVoc.getMediaTime()));
        } else {
            greetVocLayout.setVisibility(View.GONE);
        }

        // On the user's own profile, both actions are hidden. The follow click handler is still
        // attached below, and the contact block later keeps contact hidden.
        if (user.isMine()) {
            actionFollow.setVisibility(View.GONE);
            actionContact.setVisibility(View.GONE);
        }

        // Only reports the click; changing the follow state and redrawing the button are left to
        // the listener and setUser.
        actionFollow.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                UCenterEvents.onFollowClick(context, user.getId());
                if (listener != null) {
                    listener.onFollowClick((ImageView) v);
                }
            }
        });
        // Sets the initial follow or not-follow background from user.isFollow().
        refreshFollowState(actionFollow);

        // The app-wide hide flag wins first; otherwise contact shows only when free chat equals 1
        // and the profile is not the user's own.
        if (AppConfig.isContactHidden()) {
            actionContact.setVisibility(View.GONE);
        } else if (user.getIsFreeChat() == 1 && !user.isMine()) {
            actionContact.setVisibility(View.VISIBLE);
            actionContact.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClicked(View v) {
                    UCenterEvents.onContactClick(context, user.getId());
                    if (listener != null) {
                        listener.onContactClick(user.getId());
                    }
                }
            });
        } else {
            actionContact.setVisibility(View.GONE);
        }

        actionVisitHomePage.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The null check guards a user replaced through setUser, since the header is only
                // built with a non-null user.
                if (user == null) return;
                UCenterEvents.onTeacherPageClick(context, user.getId());
                if (ucenterService != null) {
                    ucenterService.goTeaService(user.getId(), null);
                }

            }
        });


        nickName.setText(user.getNickname());

        // The famous-teacher badge stays in its layout-defined visibility when no icon URL is
        // given.
        String famousUrl = user.getCelebrityTeacherIcon();
        if (!TextUtils.isEmpty(famousUrl)) {
            famous.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(activity, famousUrl, famous, -1);
        }

        // Tag
        final List<String> tagList = new ArrayList<>();
        // Up to two tags are shown: the job title, and the work years with the localized job
        // prefix; each is skipped when empty.
        if (!TextUtils.isEmpty(user.getJobTitle())) {
            tagList.add(user.getJobTitle());
        }
        if (!TextUtils.isEmpty(user.getWorkYear())) {
            tagList.add(context.getString(R.string.ucenter_job) + user.getWorkYear());
        }

        tags.setAdapter(new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                return createTagView(item);
            }

            // Each tag is a 12sp single-line text capped at 12 ems and ellipsized at the end, with
            // 7dp side padding, 2dp vertical padding and a 7dp right margin.
            @NonNull
            private TextView createTagView(String item) {
                TextView tag = new TextView(context);
                tag.setText(item);
                tag.setBackgroundResource(R.drawable.ucenter_tcenter_info_tag_bg);
                tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tag.setMaxEms(12);
                tag.setMaxLines(1);
                tag.setEllipsize(TextUtils.TruncateAt.END);
                tag.setPadding(DensityUtils.dp2px(context, 7), DensityUtils.dp2px(context, 2), DensityUtils.dp2px(context, 7), DensityUtils.dp2px(context, 2));
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 7), DensityUtils.dp2px(context, 0));
                tag.setLayoutParams(params);
                tag.setTextColor(ContextCompat.getColor(context, R.color.ucenter_e4bc7f));
                return tag;
            }
        });

        // Joins the tags as "/tag " and then trims the first and last characters, so ["A","B"]
        // becomes "/A /B " and then "A /B"; a null or empty list leaves the text empty.
        final StringBuilder expert = new StringBuilder();
        List<String> tagsList = user.getTags();
        if (tagsList != null) {
            for (String tag : tagsList) {
                expert.append("/");
                expert.append(tag);
                expert.append(" ");
            }
            if (expert.length() > 0) {
                expert.deleteCharAt(0);
                expert.deleteCharAt(expert.length() - 1);
            }
        }
        tagsTv.setText(expert);

        final StringBuilder rexpert = new StringBuilder();
        // The academic value is wrapped as a one-item list, so the result is the value itself: "X"
        // goes "/X " and then "X"; a null value gives empty text.
        List<String> academicList = user.getAcademic() == null ? null : java.util.Collections.singletonList(user.getAcademic());
        if (academicList != null && academicList.size() > 0) {
            for (String aca : academicList) {
                rexpert.append("/");
                rexpert.append(aca);
                rexpert.append(" ");
            }
            if (rexpert.length() > 0) {
                rexpert.deleteCharAt(0);
                rexpert.deleteCharAt(rexpert.length() - 1);
            }

        }
        recTagsTv.setText(rexpert);

        // An empty signature hides the line instead of showing blank text.
        if (!TextUtils.isEmpty(user.getPersonalitySign())) {
            personSign.setText(user.getPersonalitySign());
        } else {
            personSign.setVisibility(View.GONE);
        }

        // Opens the follower list for this teacher, passing false for the own flag, with the
        // nickname and id.
        fansLayout.setOnClickListener(new BaseClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (listener != null) {
                    listener.routerUserFollow(false, user.getNickname(), user.getId());
                }
            }
        });

        // The counts are shown as plain numbers with String.valueOf, with no grouping or unit.
        fansTv.setText(String.valueOf(user.getFansCount()));
        serviceTimesTv.setText(String.valueOf(user.getAnswerCount()));
        scoreTv.setText(String.valueOf(user.getScore()));
        return headView;
    }

    private UCenterService ucenterService;
    private HomeService homeService;

    /**
     * If the header was never built, the call returns without storing the new user. Otherwise it
     * keeps the user and redraws only the follow button, leaving all other header views as they
     * were first bound.
     */
    public void setUser(User user) {
        if (bannerView  == null) return;
        this.user = user;
        ImageView actionFollow = bannerView.findViewById(R.id.uc_tea_info_banner_action_follow);
        refreshFollowState(actionFollow);
    }

    /**
     * Requires a non-null user; chooses the followed or not-followed background from isFollow().
     */
    void refreshFollowState(ImageView actionFollow) {
        if (user.isFollow()) {
            actionFollow.setBackgroundResource(R.drawable.ucenter_tcenter_action_follow);
        } else {
            actionFollow.setBackgroundResource(R.drawable.ucenter_tcenter_action_not_follow);
        }
    }


    /**
     * Callbacks for header actions; each call site checks for a null listener first, so a listener
     * is optional.
     */
    public interface TeacherBannerListener {

        void onBannerAction();

        void onFollowClick(ImageView view);

        void onContactClick(String userId);

        void routerUserFollow(boolean own, String realname, String uid);
    }
}
