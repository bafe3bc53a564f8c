/*
 * Shows a teacher's profile card in the consulting chat: avatar, follow label, consultation count,
 * score and up to three tags. newInstance stores the teacher uid in the fragment arguments, and
 * initData reads it back. onBindView finds the views and hides the card, and loadData asks
 * MineService for the teacher's User. On success the card is made visible, and showTeacherInfo
 * fills it and wires click streams on the avatar and the follow label; on failure the card stays
 * hidden. ARouter injects both services through the @Autowired fields, and they are checked for
 * null before the calls that need them.
 */
package com.lanvovo.dashi.answer.consult.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.service.ucenter.UCenterTabTypeEnum;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import mmc.image.MMCImageLoader;

/**
 * 聊天界面的老师信息版块
 */

public class ConsultingRoomTeacherInfoFragment extends BaseLingJiFragment {

    /**
     * Besides naming the class, TAG is passed to followTeacher as one of its request arguments.
     */
    private static final String TAG = "ConsultingRoomTeacherInfoFragment";

    /**
     * Set by ARouter injection from this path; loadData and both click filters check it for null
     * before calling it.
     */
    @Autowired(name = "/mines/main")
    MineService mMineService;

    /**
     * Used only by the avatar click, to save the fetched user under the PROVIDER_SERVER tab; the
     * click filter requires it to be non-null.
     */
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    private TextView consultCount;

    private TextView followText;

    private MaterialRatingBar ratingBar;

    private TextView scoreText;

    private TextView tagOne;

    private TextView tagTwo;

    private TextView tagThree;

    private ImageView avatar;

    /**
     * Argument key shared by newInstance, which writes the uid, and initData, which reads it.
     */
    private static final String EXTRA_TEACHER_UID = "extra_teacher_uid";

    /**
     * Uid of the teacher whose card is shown, null until initData finds arguments; it is used both
     * to load the profile and as the single id in the follow request.
     */
    private String teacherUid;

    /**
     * Container for the whole card: hidden at bind time, shown only after a profile loads, and
     * hidden again if loading fails.
     */
    private ConstraintLayout rootLayout;


    /**
     * The uid goes into the arguments bundle rather than a constructor parameter, because fragment
     * arguments survive the system re-creating the fragment.
     */
    public static ConsultingRoomTeacherInfoFragment newInstance(String teacherUid) {
        ConsultingRoomTeacherInfoFragment fragment = new ConsultingRoomTeacherInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TEACHER_UID, teacherUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments teacherUid stays null; loadData still calls getUserInfo with it, and
        // the follow click filter rejects it as empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            teacherUid = bundle.getString(EXTRA_TEACHER_UID);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_chat_teacher_info_fragment;
    }

    /**
     * Caches the child views that loadData's callbacks and showTeacherInfo write to, so it has to
     * run before they do.
     */
    private void initViews(View view) {
        rootLayout = view.findViewById(R.id.root_layout);

        avatar = view.findViewById(R.id.avatar);

        ratingBar = view.findViewById(R.id.score_rating_bar);
        scoreText = view.findViewById(R.id.score);

        tagOne = view.findViewById(R.id.tag_one);
        tagTwo = view.findViewById(R.id.tag_two);
        tagThree = view.findViewById(R.id.tag_three);

        followText = view.findViewById(R.id.follow);

        consultCount = view.findViewById(R.id.consult_count);
    }

    @Override
    public void onBindView(View view) {
        initViews(view);
        // The card starts hidden so that no empty placeholders show before the teacher's data
        // arrives.
        rootLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        // Without the mine service nothing is fetched and the card stays hidden.
        if (mMineService != null) {
            // Results are observed on the scheduler from ioMainScheduler, and the subscription is
            // bound to the activity's destruction through RxLifecycleUtil.
            mMineService.getUserInfo(teacherUid).observeOn(RxSchedulerUtil.ioMainScheduler())
                    .compose(RxLifecycleUtil.bindUntilDestroy(getActivity()))
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(User user) throws Exception {
                            onTeacherLoaded(user);
                        }

                        public void onTeacherLoaded(User user) throws Exception {
                            // rootLayout is checked because the callback may run when it was never
                            // assigned.
                            if (rootLayout != null) {
                                rootLayout.setVisibility(View.VISIBLE);
                            }
                            showTeacherInfo(user);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onLoadError(throwable);
                        }

                        public void onLoadError(Throwable throwable) throws Exception {
                            if (rootLayout != null) {
                                rootLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    /**
     * Runs after a successful follow: the label, which was visible for the tap, switches to the
     * "following" text.
     */
    private void bindFollowText(User user) {
        if (user.isFollow()) {
            followText.setText(R.string.answer_ask_chat_following);
        } else {
            followText.setText(R.string.answer_ask_chat_follow);
        }
    }

    private void showTeacherInfo(final User user) {
        // Returns before any view is filled, even though the caller has already made the card
        // visible.
        if (user == null) {
            return;
        }
        MMCImageLoader.getInstance().loadRoundImage(getActivity(), user.getAvatar(), avatar,
                R.drawable.base_avatar_round);
        // An avatar tap passes only when both services exist and the user has a non-empty id; each
        // tap then fetches that user's info again and passes the result to saveUserTab with
        // PROVIDER_SERVER, and errors go to RxUtil.ignoreErrorConsumer().
        RxUtil.clicks(avatar).filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) throws Exception {
                return mMineService != null && mUCenterService != null && !TextUtils.isEmpty(user.getId());
            }
        }).flatMap(new Function<Object, ObservableSource<User>>() {
            @Override
            public ObservableSource<User> apply(Object o) throws Exception {
                return loadUserInfo(o);
            }

            public ObservableSource<User> loadUserInfo(Object o) throws Exception {
                return mMineService.getUserInfo(user.getId());
            }
        }).compose(RxLifecycleUtil.bindUntilDestroy(getActivity())).subscribe(new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                saveTab(user);
            }

            public void saveTab(User user) throws Exception {
                ConsultingRoomTeacherInfoFragment.this.mUCenterService.saveUserTab(user, UCenterTabTypeEnum.PROVIDER_SERVER);
            }
        }, RxUtil.ignoreErrorConsumer());
        // A teacher who is already followed gets no follow label at all; otherwise the label shows
        // the "follow" text.
        if (user.isFollow()) {
            followText.setVisibility(View.GONE);
        } else {
            followText.setVisibility(View.VISIBLE);
            followText.setText(R.string.answer_ask_chat_follow);
        }
        // A follow tap requires the mine service and a non-empty teacherUid, and the request sends
        // a one-element list holding that uid.
        RxUtil.clicks(followText)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return mMineService != null && !TextUtils.isEmpty(teacherUid);
                    }
                })
                // 关注老师
                .flatMap(new Function<Object, ObservableSource<HttpModel>>() {
                    @Override
                    public ObservableSource<HttpModel> apply(Object o) throws Exception {
                        return requestFollow(o);
                    }

                    public ObservableSource<HttpModel> requestFollow(Object o) throws Exception {
                        // The response moves onto the ioMainScheduler scheduler before the result
                        // step changes user and the label is rebound.
                        return mMineService.followTeacher(getContext(), TAG, Arrays.asList(teacherUid))
                                .observeOn(RxSchedulerUtil.ioMainScheduler());
                    }
                })
                .flatMap(new Function<HttpModel, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(HttpModel candidates) throws Exception {
                        return applyFollowResult(candidates);
                    }

                    public ObservableSource<User> applyFollowResult(HttpModel candidates) throws
                            Exception {
                        // Any non-null response counts as success and marks the local user as followed.
                        // Otherwise nothing is emitted and the label stays as it was.
                        if (candidates != null) {
                            user.setFollow(true);
                            return Observable.just(user);
                        } else {
                            return Observable.empty();
                        }
                    }
                }).compose(RxLifecycleUtil.bindUntilDestroy(getActivity()))
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        onFollowChanged(user);
                    }

                    public void onFollowChanged(User user) throws Exception {
                        bindFollowText(user);
                    }
                }, RxUtil.ignoreErrorConsumer());

        // The context is read once and supplies the resources for both the count string and the
        // highlight call.
        Context mContext = getContext();
        // 设置咨询次数
        int consultCountNum = user.getAnswerCount();
        // The count fills the format string, and the same number as text is then highlighted in
        // the accent colour; for example, answerCount 12 gives the formatted tip with the
        // substring "12" highlighted inside it.
        String countText = mContext.getResources().getString(R.string
                        .answer_ask_teacher_consult_count_tip, consultCountNum);
        SpannableUtil.highlightText(mContext, consultCount, countText, String.valueOf
                        (consultCountNum),
                R.color.base_color_accent);

        // The stars and the numeric label both show the same score value.
        ratingBar.setRating(user.getScore());
        scoreText.setText(String.valueOf(user.getScore()));

        java.util.List<String> candidates = user.getTags();
        // With no tags, all three slots are set INVISIBLE and keep their space; with one or two
        // tags, the unused slots are set GONE and collapse.
        if (candidates == null || candidates.size() == 0) {
            tagOne.setVisibility(View.INVISIBLE);
            tagTwo.setVisibility(View.INVISIBLE);
            tagThree.setVisibility(View.INVISIBLE);
        } else if (candidates.size() == 1) {
            tagOne.setVisibility(View.VISIBLE);
            tagOne.setText(candidates.get(0));
            tagTwo.setVisibility(View.GONE);
            tagThree.setVisibility(View.GONE);
        } else if (candidates.size() == 2) {
            tagOne.setVisibility(View.VISIBLE);
            tagOne.setText(candidates.get(0));
            tagTwo.setVisibility(View.VISIBLE);
            tagTwo.setText(candidates.get(1));
            tagThree.setVisibility(View.GONE);
        } else {
            tagOne.setVisibility(View.VISIBLE);
            tagOne.setText(candidates.get(0));
            tagTwo.setVisibility(View.VISIBLE);
            tagTwo.setText(candidates.get(1));
            tagThree.setVisibility(View.VISIBLE);
            tagThree.setText(candidates.get(2));
        }
    }
}
