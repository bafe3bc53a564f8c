/*
 * A FrameLayout that shows one live-room question card at a time and slides cards up into and out
 * of view. The videoLive flag picks either a video or a voice card layout and its binder. The
 * first showQuestion inflates a card and slides it in from below. Later calls go through
 * replaceQuestion, which slides and fades the old card upward while the new one rises.
 * clearQuestion slides the last card out and empties the layout. When a card's entry animation
 * ends, bindTimeViews wires the add-time button and, for special calls, starts a one-second ticker
 * that writes the connection time; taps are passed on through ActionCallback.
 */
package com.lanvovo.dashi.live.room.widget;

import io.reactivex.functions.Consumer;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
import com.talvavan.lingjidashi.base.lib.utils.ViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import oms.mmc.listener.ViewClickListener;
import mmc.image.ImageLoader;
import oms.mmc.util.ScreenUtil;

public class RoomQuestionLayout extends FrameLayout {


    /**
     * Duration in milliseconds shared by the slide-in, replace and slide-out animations.
     */
    public static final int ANIMATION_DURATION = 400;
    private FragmentActivity activity;
    /**
     * Handle of the connection-time ticker. It is disposed before a new ticker starts, in
     * clearQuestion and on detach, so only one ticker writes to the views at a time.
     */
    private Disposable timerDisposable;
    /**
     * Replaced on each showQuestion call; when true, bindTimeViews starts the connection ticker
     * instead of checking the room's loading state.
     */
    private boolean specialCall;
    private ActionCallback actionCallback;
    /**
     * 是否允许显示加时按钮
     */
    private boolean freeCallEnabled;
    /**
     * Chooses the item layout and binder in createQuestionView, so it must be set before a card is
     * created; setSoundLevels does nothing while it is true.
     */
    private boolean videoLive;
    /**
     * Uid of the current asker; it is written when a video card is bound or through
     * setQuestionUserId.
     */
    private String questionUserId;
    /**
     * 滑动距离，用来设置动画的滑动距离
     */
    private int slideDistance;
    /**
     * Filled in startConnectTimer only for video cards, so that the ticker can hide the free-time
     * background once the free time has passed.
     */
    private BLView freeVocTimeBg = null;

    public RoomQuestionLayout(@NonNull Context context) {
        super(context);
    }

    public RoomQuestionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomQuestionLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 如果是特殊的通话,就开始计时
     */
    private void bindTimeViews(View parentView, RoomQuestionModel question) {
        // Both views are looked up across the whole layout, not inside parentView; if there is no
        // connect_time view, nothing else here runs.
        TextView connectTime = findViewById(R.id.connect_time);
        TextView addTime = findViewById(R.id.add_time);
        if (connectTime == null) {
            return;
        }
        connectTime.setVisibility(VISIBLE);
        if (addTime != null) {
            addTime.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (actionCallback != null) {
                        actionCallback.onAddTimeClick();
                    }
                }
            });
            // Shown here first; the free-call check at the end of the method can hide it again.
            addTime.setVisibility(VISIBLE);
        }
        // A special call starts the ticker. Otherwise the time is hidden only while the room
        // manager reports loading, and in all other cases it stays visible with its existing text.
        if (specialCall) {
            startConnectTimer(parentView, connectTime, question);
        } else {
            boolean loading = LiveRoomManager.getInstance().isLoading();
            if (loading) {
                connectTime.setVisibility(GONE);
            }
        }
        if (addTime == null) {
            return;
        }
        // The add-time button stays only when free calls are enabled and the question is not paid;
        // for example, freeCallEnabled true with a paid call gives GONE.
        if (freeCallEnabled && !question.isPaidCall()) {
            addTime.setVisibility(VISIBLE);
        } else {
            addTime.setVisibility(GONE);
        }
    }

    /**
     * 显示视频直播问题块
     *
     * @param question 问题
     */
    private void bindVideoQuestion(View parentView, RoomQuestionModel question) {
        // Records the asker so that getQuestionUserId can report who is on the video card.
        questionUserId = question.getQuestionInfo().getUid();
        ImageView avatar = parentView.findViewById(R.id.iv_avatar);
        BLConstraintLayout videoContainer = parentView.findViewById(R.id.cl_video_wheat_container);
        TextView name = parentView.findViewById(R.id.name);
        // This local view shadows the field of the same name and is used only to toggle its
        // visibility below.
        BLView freeVocTimeBg = parentView.findViewById(R.id.bg_free_voc_time);

        TextView freeVocTime = parentView.findViewById(R.id.tv_free_voc_time);
        int vocFreeTime = question.getVocFreeTime();
        // The free-time hint appears only for paid calls with more than 60 seconds free while the
        // new-user flag is on. The text shows whole minutes by integer division, so 150 seconds
        // shows 2, and exactly 60 seconds hides the hint.
        if (vocFreeTime > 60 && question.isPaidCall() && AppConfig.isNewUserFreeCall()) {
            freeVocTime.setVisibility(View.VISIBLE);
            freeVocTimeBg.setVisibility(View.VISIBLE);
            freeVocTime.setText(getResources().getString(R.string.live_free_time_for_new_user, vocFreeTime / 60));
        } else {
            freeVocTime.setVisibility(View.GONE);
            freeVocTimeBg.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().load(activity, question.getQuestionInfo().getAvatar(), avatar, -1);
        name.setText(question.getQuestionInfo().getNickname());
        // A tap on the video container opens the card only when the asker is not secret.
        videoContainer.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (actionCallback != null && !question.getQuestionInfo().isSecret()) {
                    actionCallback.onQuestionCardClick(question);
                }
            }
        });
    }

    /**
     * 显示问题块
     */
    private void bindQuestionItem(final View parentView, final RoomQuestionModel question) {
        View bg = parentView.findViewById(R.id.bg);
        RCImageView avatar = parentView.findViewById(R.id.user_avatar);
        ImageView wear = parentView.findViewById(R.id.user_avatar_wear);
        TextView name = parentView.findViewById(R.id.name);
        TextView q = parentView.findViewById(R.id.question);
        LinearLayout ll_question = parentView.findViewById(R.id.ll_question);
        TextView freeVocTime = parentView.findViewById(R.id.tv_free_voc_time);
        int vocFreeTime = question.getVocFreeTime();
        // Same rule and minute rounding as on the video card, but this layout has no background
        // view to toggle.
        if (vocFreeTime > 60 && question.isPaidCall() && AppConfig.isNewUserFreeCall()) {
            freeVocTime.setVisibility(View.VISIBLE);
            freeVocTime.setText(getResources().getString(R.string.live_free_time_for_new_user, vocFreeTime / 60));
        } else {
            freeVocTime.setVisibility(View.GONE);
        }
        ImageLoader imageLoader = ImageLoader.getInstance();
        IMOutSitModel sendUserModel = question.getQuestionInfo();
        // The frame view is sized from the 56 dp dimension before the code decides whether to show
        // it.
        ViewUtils.setSize(wear, parentView.getResources().getDimensionPixelSize(R.dimen.base_dimen_56));
        name.setText(sendUserModel.getNickname());
        imageLoader.displayImage(activity, sendUserModel.getAvatar(), avatar, R.drawable.base_avatar_round);
        // A frame image on a non-secret user replaces the avatar stroke and sets the bottom
        // padding to 0. Otherwise the frame is hidden, the padding is 5 dp and the avatar gets a
        // 1.7 dp stroke.
        if (!TextUtils.isEmpty(sendUserModel.getFrameImage()) && !sendUserModel.isSecret()) {
            bg.setPadding(bg.getPaddingLeft(), bg.getPaddingTop(), bg.getPaddingRight(), DensityUtils.dpToPx(getContext(), 0));
            wear.setVisibility(VISIBLE);
            imageLoader.load(activity, sendUserModel.getFrameImage(), wear, 0);
            avatar.setStrokeWidth(0);
        } else {
            bg.setPadding(bg.getPaddingLeft(), bg.getPaddingTop(), bg.getPaddingRight(), DensityUtils.dpToPx(getContext(), 5));
            wear.setVisibility(GONE);
            avatar.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1.7f));
        }

        // The avatar and the question row both report onQuestionCardClick, and unlike the video
        // card there is no secret check here.
        avatar.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (actionCallback != null) {
                    actionCallback.onQuestionCardClick(question);
                }
            }
        });
        ll_question.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (actionCallback != null) {
                    actionCallback.onQuestionCardClick(question);
                }
            }
        });

    }

    /**
     * 开始通话计时
     */
    private void startConnectTimer(View parentView, TextView connectTime, RoomQuestionModel question) {

        // Without a time view or a card there is nothing to update, so no ticker starts.
        if (connectTime == null || parentView == null) {
            return;
        }
        TextView freeVocTime = parentView.findViewById(R.id.tv_free_voc_time);
        // Only the video layout has the free-time background, so the field is set only in that
        // mode.
        if (videoLive) {
            freeVocTimeBg = parentView.findViewById(R.id.bg_free_voc_time);
        }
        long sittingAt = question.getQuestionInfo().getSittingAt();
        connectTime.setVisibility(VISIBLE);
        // sittingAt is subtracted from the current epoch time in seconds, giving the seconds
        // already spent before the ticker starts; for example, seated at 1000 with the clock at
        // 1030 gives 30.
        long elapsedBeforeStart = System.currentTimeMillis() / 1000 - sittingAt;
        // Disposes any earlier ticker so that two subscriptions never write the same text view.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // Ticks every second, is observed on the main thread because it changes views, and is
        // composed with the activity's destroy lifecycle.
        timerDisposable = RxUtil.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(RxSchedulerUtil.mainThread())
                .compose(RxLifecycleUtil.bindUntilDestroy(activity)).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long i) throws Exception {
                        // The shown time is the earlier elapsed seconds plus the tick value; for
                        // example, 30 plus tick 5 gives 35, which TimeUtil formats into the
                        // connect-time string.
                        long totalSittingTime = elapsedBeforeStart + i;
                        // Once the total reaches the free time, the hint is hidden, and every
                        // later tick hides it again.
                        if (totalSittingTime >= question.getVocFreeTime()) {
                            freeVocTime.setVisibility(View.GONE);
                            if (videoLive && freeVocTimeBg != null) {
                                freeVocTimeBg.setVisibility(View.GONE);
                            }
                        }
                        String timeTxt = TimeUtil.formatTime(totalSittingTime);
                        String finalTxt = getContext().getString(R.string.live_connect_time_txt, timeTxt);
                        connectTime.setText(finalTxt);
                    }

                }, RxUtil.errorConsumer());
    }

    /**
     * 创建一个问题View
     *
     * @return 新创建的View
     */
    private View createQuestionView(RoomQuestionModel question) {
        // The card is inflated without being attached and then added with MATCH_PARENT width, so a
        // new card is the last child and is drawn above any card already there.
        View parentView = LayoutInflater.from(getContext()).inflate(videoLive ? R.layout.live_room_video_question_item : R.layout.live_room_question_item, RoomQuestionLayout.this, false);
        addView(parentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        if (videoLive) {
            bindVideoQuestion(parentView, question);
        } else {
            bindQuestionItem(parentView, question);
        }
        // Initial offset before the first animator frame; after that the caller's animator sets
        // translationY itself.
        parentView.setTranslationY(-slideDistance);
        return parentView;
    }

    /**
     * Each animator gets its own interpolator instance.
     */
    private Interpolator getInterpolator() {
        return new AccelerateDecelerateInterpolator();
    }

    /**
     * Sound meters exist only in the voice layout. Only the left meter is checked for null, and
     * flip is called on the right meter after every update.
     */
    public void setSoundLevels(float left, float right) {
        if (videoLive) {
            return;
        }
        SoundLevelView slRx = findViewById(R.id.sl_left);
        SoundLevelView slTx = findViewById(R.id.sl_right);
        if (slRx == null) {
            return;
        }
        slRx.setLevel(left);
        slTx.setLevel(right);
        slTx.flip();
    }

    /**
     * 显示新问题
     *
     * @param question 问题的数据
     */
    public void showQuestion(FragmentActivity activity, RoomQuestionModel question, boolean freeCallEnabled, boolean specialCall, IMSendUserModel teacher) {
        this.activity = activity;
        this.specialCall = specialCall;
        this.freeCallEnabled = freeCallEnabled;
        // An empty layout means this is the first card, which slides in. Otherwise the call
        // becomes a replace, which needs an existing card as child 0.
        if (getChildCount() == 0) {
            //第一次新增,向上滑入
            slideDistance = ScreenUtil.dpToPx(activity, 146);
            // Re-applying the current params requests a new layout pass for the first card.
            setLayoutParams(getLayoutParams());
            final View parentView = createQuestionView(question);
            // Moves translationY from slideDistance down to 0, so the card rises from below its
            // resting place; the time views are bound only when the animation ends.
            final ValueAnimator firstAnimator = ValueAnimator.ofFloat(slideDistance, 0);
            firstAnimator.setInterpolator(getInterpolator());
            firstAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float animatedValue = (Float) animation.getAnimatedValue();
                    parentView.setTranslationY(animatedValue);
                }
            });
            firstAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    bindTimeViews(parentView, question);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            firstAnimator.setDuration(ANIMATION_DURATION);
            firstAnimator.start();
        } else {
            replaceQuestion(question, teacher);
        }
    }

    /**
     * 显示老师信息
     *
     * @param teacher 老师信息
     */
    public void showTeacher(IMSendUserModel teacher) {
        ImageView avatar = findViewById(R.id.iv_teacher_avatar);
        TextView name = findViewById(R.id.teacher_name);
        // Returns when the current card has no teacher views or no teacher is given, so the voice
        // and video layouts can differ here.
        if (avatar == null || name == null || teacher == null) {
            return;
        }
        ImageLoader.getInstance().load(activity, teacher.getAvatar(), avatar, R.drawable.base_avatar_round);
        name.setText(teacher.getNickname());
        avatar.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (actionCallback != null) {
                    actionCallback.onTeacherAvatarClick();
                }
            }
        });
    }

    /**
     * 更换问题(此前必须先显示了第一个)
     *
     * @param question
     */
    public void replaceQuestion(RoomQuestionModel question, IMSendUserModel teacher) {
        // Expects a card already shown as child 0; the new card is added after it, so it becomes
        // child 1 until the old card is removed.
        final View oldView = getChildAt(0);
        final View newView = createQuestionView(question);
        // A negative distance makes the old card move upward as it leaves.
        final float distance = -slideDistance;
        // 原来的View滑出
        AnimatorSet set = new AnimatorSet();
        ValueAnimator preAnimator = ValueAnimator.ofFloat(0, distance);
        preAnimator.setDuration(ANIMATION_DURATION);
        preAnimator.setInterpolator(getInterpolator());
        preAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float animatedValue = (Float) animation.getAnimatedValue();
                oldView.setTranslationY(animatedValue);
                // Alpha falls linearly with the distance moved; for example, with slideDistance
                // 300 and value -150 the factor is 0.5 and the alpha is 0.5.
                float factor = Math.abs(animatedValue) / Math.abs(distance);
                float alpha = 1.0f - factor * 1.0f;
                oldView.setAlpha(alpha);
            }
        });
        preAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the old card leaves the new card as child 0 for the next replace or
                // clear.
                removeView(oldView);
            }
        });

        // 新View向上滑入，并进行时间绑定
        ValueAnimator animator = ValueAnimator.ofFloat(slideDistance, 0);
        animator.setInterpolator(getInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float animatedValue = (Float) animation.getAnimatedValue();
                newView.setTranslationY(animatedValue);
            }
        });

        // Both animators run together for the same duration; the time views are bound to the new
        // card only after the whole set ends.
        set.playTogether(preAnimator, animator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                bindTimeViews(newView, question);
            }
        });
        set.start();

    }

    /**
     * 清理当前显示的问题(即滑出去)
     */
    public void clearQuestion() {
        // The ticker stops even when no card is shown, so no time text keeps updating after a
        // clear.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (getChildCount() < 1) {
            return;
        }
        final View questionView = getChildAt(0);
        final float distance = -slideDistance;
        ValueAnimator animator = ValueAnimator.ofFloat(0, distance);
        animator.setInterpolator(getInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float animatedValue = (Float) animation.getAnimatedValue();
                questionView.setTranslationY(animatedValue);
                float factor = Math.abs(animatedValue) / Math.abs(distance);
                float alpha = 1.0f - factor * 1.0f;
                questionView.setAlpha(alpha);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the slide-out, all children are removed and the height is reset to
                // WRAP_CONTENT so that the empty layout collapses.
                removeAllViews();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(layoutParams);
            }
        });
        animator.start();

    }

    public String getQuestionUserId() {
        return questionUserId;
    }

    /**
     * Returns the video surface of the current card, or null when no view with that id is present,
     * as in the voice layout.
     */
    public TextureView getSurfaceView() {
        return (TextureView) findViewById(R.id.surfaceView);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticker when the view leaves the window so that it no longer writes to detached
        // views.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Slides move a card by exactly the layout's height; this value overrides the 146 dp set
        // in showQuestion.
        this.slideDistance = h;
    }

    public void setOnActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Receives the card taps; every method here is called on the main thread from click listeners.
     */
    public interface ActionCallback {

        void onQuestionCardClick(RoomQuestionModel questionModel);

        void onTeacherAvatarClick();

        void onAddTimeClick();

        void onQuestionAvatarClick(RoomQuestionModel questionModel);
    }

    public void setQuestionUserId(String questionUserId) {
        this.questionUserId = questionUserId;
    }

    public void setVideoLive(boolean videoLive) {
        this.videoLive = videoLive;
    }

    /**
     * Shows the question, as showQuestion; context is the page's activity.
     */
    public void bindQuestion(Context context, RoomQuestionModel question, boolean freeCallEnabled, boolean specialCall,
                             IMSendUserModel teacher) {
        // A context that is not a FragmentActivity is ignored, so no card is shown.
        if (context instanceof FragmentActivity) {
            showQuestion((FragmentActivity) context, question, freeCallEnabled, specialCall, teacher);
        }
    }

    /**
     * Takes the question away, as clearQuestion.
     */
    public void reset() {
        clearQuestion();
    }

    /**
     * Places the layout between the given top and bottom margins, in pixels.
     */
    public void updateLayoutPosition(float marginTop, float marginBottom) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Only margin-capable params are changed, and the float margins are cut to whole pixels,
        // so 12.9 becomes 12.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.topMargin = (int) marginTop;
            mlp.bottomMargin = (int) marginBottom;
            setLayoutParams(mlp);
        }
    }
}
