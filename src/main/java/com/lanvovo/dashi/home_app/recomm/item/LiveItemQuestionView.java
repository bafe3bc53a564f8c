/*
 * Shows one question at a time from a list, cycling with a fade-out, a pause, a fade-in of the
 * next question and a hold. Two posted Runnables drive the loop: fadeOutTask advances index when
 * its animation ends and posts fadeInTask, and fadeInTask loads the new question and posts
 * fadeOutTask again. Each repost happens only while running is true. stopMarquee clears pending
 * posts but lets an animator in progress finish, and animating tells startMarquee that such an
 * animator will post the next step itself.
 */
package com.lanvovo.dashi.home_app.recomm.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.service.live.LiveInfoModel;

import java.util.List;
import java.util.Random;

import mmc.image.AppImageLoader;

public class LiveItemQuestionView extends FrameLayout {
    private int interval = 2500;//两条数据显示的间隔
    private int switchDelay = 1000;//动画切换延迟时间
    //集合对象
    private List<LiveInfoModel.QuestionModel> questions;
    private int[] intervals = new int[]{1500, 1800, 2000, 2200};
    private int[] switchDelays = new int[]{1600, 1400, 1200, 1000};
    //当前正在展示的界面position
    private int index = 0;
    //判断是否正在执行动画
    private boolean animating = false;

    private LinearLayout questionLayout;
    private ImageView avatarView;
    private TextView questionText;
    private AppImageLoader imageLoader = AppImageLoader.getInstance();

    public LiveItemQuestionView(Context context) {
        this(context, null);
    }
    public LiveItemQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveItemQuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.home_recomm_live_question_view, this);
        questionLayout = findViewById(R.id.ques_layout);
        avatarView = findViewById(R.id.ques_picture);
        questionText = findViewById(R.id.ques_text);
        // These random picks always replace the field defaults, giving each instance its own
        // timing. With interval 2000 and switchDelay 1200, one question cycle lasts 2000 + 500
        // fade-out + 1200 + 500 fade-in = 4200 ms.
        interval = intervals[new Random().nextInt(4)];
        switchDelay = switchDelays[new Random().nextInt(4)];
    }

    private boolean running = false;

    //仅跳过一次已在运行时的附加
    private boolean skipAttach = true;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //如果已经在跑  下次刷新的时候跳过
        if (running && skipAttach) {
            // running can only be true here if the loop was started while the view was detached,
            // because detaching clears it. Skipping this one attach keeps a second fadeOutTask
            // from being posted, and later attaches always call startMarquee.
            skipAttach = false;
            return;
        }
        startMarquee();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMarquee();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //设置两条数据显示之间的间隔
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Restarts on the new list without resetting index; ensureIndexInRange wraps it if the new
     * list is shorter.
     */
    public void setMarqueeData(List<LiveInfoModel.QuestionModel> questions) {
        this.questions = questions;
        stopMarquee();
        startMarquee();
    }

    private void ensureIndexInRange() {
        // Wraps an index left past the end by a shorter list, e.g. index 4 with three questions
        // becomes 0. Callers must ensure questions is non-null and non-empty.
        if (index > questions.size() - 1) {
            index = 0;
        }
    }

    //主题内容
    private void updateQuestion() {
        ensureIndexInRange();
        LiveInfoModel.QuestionModel question = questions.get(index);
        // The avatar loads only with an Activity context and a non-empty avatar value; otherwise
        // avatarView keeps the image it already showed.
        if (getContext() instanceof Activity) {
            if (!TextUtils.isEmpty(question.getAvatar())) {
                imageLoader.load((Activity) getContext(), question.getAvatar(), avatarView, R.drawable.base_avatar_round);
            }
        }
        questionText.setSingleLine();
        questionText.setEllipsize(TextUtils.TruncateAt.END);
        questionText.setText(question.getQuestion());
    }

    //开始渐变退出动画
    private Runnable fadeOutTask = new Runnable() {
        @Override
        public void run() {
            ValueAnimator va = ValueAnimator.ofFloat(1.0f, 0.0f);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float a = (float) animation.getAnimatedValue();
                    questionLayout.setAlpha(a);
                }
            });
            va.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {

                    // Advances to the next question and wraps to 0 after the last, so fadeInTask
                    // shows the following one.
                    if (++index > questions.size() - 1) {
                        index = 0;
                    }
                    //渐退动画恢复为渐生动画
                    if (running) {
                        postDelayed(fadeInTask, switchDelay);
                    }
                    animating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                }
            });
            va.setDuration(500).setInterpolator(new LinearInterpolator());
            va.start();
        }
    };


    //开始渐变生成动画
    private Runnable fadeInTask = new Runnable() {
        @Override
        public void run() {
            //生成动画开始前设置数据
            updateQuestion();
            //渐变动画
            ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float a = (float) animation.getAnimatedValue();
                    questionLayout.setAlpha(a);
                }
            });
            va.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Once stopMarquee has cleared running, nothing is reposted and the loop ends
                    // after this fade-in.
                    if (running) {
                        postDelayed(fadeOutTask, interval);
                    }
                    animating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                }
            });
            va.setDuration(500).setInterpolator(new LinearInterpolator());
            va.start();
        }
    };

    public void toggleMarquee() {
        if (running) {
            stopMarquee();
        } else {
            startMarquee();
        }
    }

    public void stopMarquee() {
        // Pending steps are removed, but an animation already playing runs to its end; its
        // listener then sees running false and posts nothing.
        removeCallbacks(fadeOutTask);
        removeCallbacks(fadeInTask);
        running = false;
    }

    public void startMarquee() {
        if (questions == null || questions.size() == 0) {
            return;
        }
        running = true;
        // An animator still in progress will post the next step from its end listener now that
        // running is true, so posting here too would start a second loop.
        if (animating) {
            return;
        }
        // The current question is set at once and held for interval before the first fade-out.
        postDelayed(fadeOutTask, interval);
        updateQuestion();
    }
}
