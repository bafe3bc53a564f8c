/*
 * Shows a teacher's audio items as a rotating title: each name is held, then slid up and faded
 * out, then the next name slides up into place, and a tap opens the FM live screen for the item on
 * show. loadTeacherFM fetches the album, prepends a blank entry carrying only the teacher uid, and
 * passes the list to setMarqueeData, which starts the cycle. The cycle is a chain of posted
 * runnables: the fade-out's end advances currentIndex and posts the fade-in, whose end posts the
 * fade-out again. Window attach and detach restart and cancel the posted steps.
 */
package com.lanvovo.dashi.ucenter.tcenter.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.fm.FMApi;
import com.lanvovo.dashi.fm.live.model.AlbumInfoModel;
import com.lanvovo.dashi.fm.live.model.AudioListItemModel;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.FMTypeEnum;
import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import java.util.List;

public class TeacherFMView extends FrameLayout {

    /**
     * Used as the request tag in loadTeacherFM.
     */
    private static final String TAG = "UCenterFragment";

    private TextView titleView;
    /**
     * 切换的间隔
     */
    private int interval = 2500;
    /**
     * 淡出结束到淡入开始的间隔
     */
    private int switchDelay = 300;
    /**
     * 当前展示的是第几个
     */
    private int currentIndex = 0;
    /**
     * Read by the click handler and both runnables through currentIndex; setMarqueeData replaces
     * it without resetting currentIndex, which is why reads go through checkIndex first.
     */
    private List<AudioListItemModel> marqueeList;
    /**
     * 是否正在播放动画中
     */
    private boolean isAnimating = false;
    /**
     * 是否正在滚动
     */
    private boolean isRunning = false;

    /**
     * 是否第一次调用 onAttachedToWindow
     */
    private boolean isFirstAttach = true;

    private FMService fmService;

    public TeacherFMView(Context context) {
        this(context, null);
    }

    public TeacherFMView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherFMView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before initViews, which looks up the inflated children.
        FrameLayout.inflate(context, R.layout.ucenter_teacher_fm_view, this);
        initViews();
        fmService = (FMService) RouterUtils.navigate("/fms/main");
    }

    private void initViews() {
        this.titleView = (TextView) findViewById(R.id.teacher_fm_view_title);
        findViewById(R.id.container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (marqueeList == null || marqueeList.isEmpty()) {
                    return;
                }
                // Wraps the index in case the list shrank since the last advance, so the get below
                // stays in range.
                checkIndex();
                AudioListItemModel audioListItemModel = marqueeList.get(currentIndex);
                if (fmService != null && audioListItemModel != null) {
                    fmService.goFMLive(FMTypeEnum.TEACHER.getType(), audioListItemModel.getTeacherUid(), audioListItemModel.getId());
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // If data started the cycle before the first attach, restarting would reset the pending
        // fade-out, so that one attach is skipped; isFirstAttach is cleared only here.
        if (isRunning && isFirstAttach) {
            this.isFirstAttach = false;
            return;
        }
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending runnables so no step is posted while detached; a later attach
        // restarts via startAnimation.
        stopAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes effect on the next fade-out that gets posted.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setMarqueeData(List<AudioListItemModel> list) {
        this.marqueeList = list;
        startAnimation();
    }

    private void checkIndex() {
        // Wraps to zero rather than taking a modulo: with 3 items and index 5, the index becomes
        // 0.
        if (currentIndex > this.marqueeList.size() - 1) {
            currentIndex = 0;
        }
    }

    private void updateTitle() {
        checkIndex();
        AudioListItemModel tipsModel = this.marqueeList.get(currentIndex);
        // A null entry leaves the previous title in place.
        if (tipsModel != null) {
            this.titleView.setText(tipsModel.getName());
        }
    }

    /**
     * 控制是否显示动画
     */
    public void toggleAnimation() {
        if (this.isRunning) {
            stopAnimation();
        } else {
            startAnimation();
        }
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        // Only posted steps are removed; an animator already running still reaches its end
        // listener.
        removeCallbacks(fadeOutRunnable);
        removeCallbacks(fadeInRunnable);
        isRunning = false;
    }

    public void loadTeacherFM(Context context, LifecycleOwner lifecycleOwner, final String teacherUid) {
        // Results arrive through the shared schedulers and the subscription is bound to
        // lifecycleOwner, so it ends with that owner; failures go to RxUtil.errorConsumer.
        FMApi.requestAlbumInfo(context, TAG, FMTypeEnum.TEACHER.getType(), teacherUid)
                .compose(RxSchedulerUtil.<HttpModel<AlbumInfoModel>>applySchedulers())
                .as(RxLifecycleUtil.<HttpModel<AlbumInfoModel>>bindLifecycle(lifecycleOwner))
                .subscribe(httpModel -> {
                            if (httpModel.success()) {
                                AlbumInfoModel data = httpModel.getData();
                                if (data != null) {
                                    List<AudioListItemModel> list = data.getAudio().getList();
                                    // 列表首位插入一个只带老师id的空标题项
                                    if (list != null && list.size() > 0) {
                                        // Because index 0 is shown first, the title starts blank,
                                        // and tapping it opens the live screen with just the
                                        // teacher uid; a null or empty list gets no extra entry.
                                        AudioListItemModel audioListItemModel = new AudioListItemModel();
                                        audioListItemModel.setTeacherUid(teacherUid);
                                        audioListItemModel.setName("");
                                        list.add(0, audioListItemModel);
                                    }
                                    // Two tracks become three entries: the blank one, then track
                                    // one, then track two.
                                    setMarqueeData(list);
                                }
                            }
                        },
                        RxUtil.errorConsumer());
    }

    public void startAnimation() {
        if (this.marqueeList == null || this.marqueeList.size() == 0) {
            return;
        }
        // While fading, the animator's end listener continues the chain, so a restart here would
        // double it.
        if (isAnimating) {
            return;
        }
        // Clears any queued steps first so only one fade-out is pending.
        stopAnimation();
        isRunning = true;
        postDelayed(fadeOutRunnable, interval);
        // The current title shows at once and fades out after interval; with defaults a full step
        // is 2500 wait, 300 fade-out, 300 gap and 500 fade-in, 3600 ms per item.
        updateTitle();
    }

    /**
     * 淡出动画
     */
    private Runnable fadeOutRunnable = new Runnable() {
        @Override
        public void run() {

            ValueAnimator fadeOut = ValueAnimator.ofFloat(1f, 0f);
            fadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    titleView.setAlpha(value);
                    // Alpha falls from 1 to 0 while the title moves up to -20 px; at value 0.5 it
                    // is half transparent at -10.
                    titleView.setTranslationY((1.0f - value) * -20);
                }
            });

            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    currentIndex++;
                    // Advances with wrap-around: with 3 items, index 2 goes back to 0.
                    if (currentIndex > marqueeList.size() - 1) {
                        currentIndex = 0;
                    }
                    postDelayed(fadeInRunnable, switchDelay);
                    isAnimating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isAnimating = true;
                }
            });
            fadeOut.setDuration(300).setInterpolator(new LinearInterpolator());
            fadeOut.start();
        }
    };

    /**
     * 淡入动画
     */
    private Runnable fadeInRunnable = new Runnable() {
        @Override
        public void run() {
            // The new name is set while the title is still invisible, before it slides in.
            updateTitle();

            ValueAnimator fadeIn = ValueAnimator.ofFloat(0f, 1f);
            fadeIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();

                    // Alpha is forced to full at once, so the fade-in only slides: translation
                    // goes from 20 at value 0 to 0 at value 1.
                    titleView.setAlpha(1.0f);
                    titleView.setTranslationY((1.0f - value) * 20);
                }
            });

            fadeIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Loops back to the hold-then-fade-out step, keeping the rotation running
                    // indefinitely.
                    postDelayed(fadeOutRunnable, interval);
                    isAnimating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isAnimating = true;
                }
            });
            fadeIn.setDuration(500).setInterpolator(new LinearInterpolator());
            fadeIn.start();
        }
    };
}
