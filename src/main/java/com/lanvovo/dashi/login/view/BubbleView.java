/*
 * An ImageView that draws bubble animations inside a FrameLayout. spawnBubble and floatUp each add
 * a fresh BubbleView to this view's parent, reusing this view's layout params. They wait for that
 * copy to be laid out, rise it by the y of its bottom edge, then remove it. animateSelf(int, int)
 * runs the same sway, rise and timed swell on this view itself, and animateSelf(float) bobs this
 * view once. The parent and layout params must be FrameLayout types, or the casts throw
 * ClassCastException.
 */
package com.lanvovo.dashi.login.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanvovo.dashi.login.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 气泡
 */
public class BubbleView extends AppCompatImageView {

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在同一父布局中新建一个气泡并播放摇摆、上升和膨胀动画
     */
    public void spawnBubble(final int resId, final int delayIndex) {
        // The posted runnable runs on the UI thread. If this view has no layout params yet, it
        // returns without adding a bubble.
        post(new Runnable() {
            @Override
            public void run() {
                final BubbleView view = new BubbleView(getContext());
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getTarget().getLayoutParams();
                if (params == null) {
                    return;
                }
                view.setLayoutParams(params);
                FrameLayout parent = (FrameLayout) getTarget().getParent();
                if (parent != null) {
                    parent.addView(view);
                }
                // The second post lets the new view be measured and placed first. Before layout,
                // getY and getHeight would read 0, so the rise distance and its duration would
                // both be 0.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // height is the copy's bottom edge in parent coordinates. Rising by
                        // -height carries that edge to the parent's top. Example: y 500 plus
                        // height 100 gives 600 px.
                        final float height = view.getY() + view.getHeight();
                        view.setImageResource(resId);
                        final AnimatorSet animatorSet = new AnimatorSet();
                        // nextInt(10) yields 0..9, so each cycle swings 0..9 px left, back, 0..9
                        // px right and back. Each call draws fresh random ranges.
                        int swayRangeNelge = -new Random().nextInt(MAX_SWAY);
                        int swayRangePos = new Random().nextInt(MAX_SWAY);
                        ObjectAnimator swayAnimator = ObjectAnimator.ofFloat(view, "TranslationX",
                                0, swayRangeNelge, 0, swayRangePos, 0);
                        swayAnimator.setDuration(3000);
                        swayAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        swayAnimator.setInterpolator(new LinearInterpolator());

                        ObjectAnimator riseAnimator = ObjectAnimator.ofFloat(view, "TranslationY",
                                0, -height);
                        // The rise takes 10 ms per pixel, so 600 px takes 6000 ms and every bubble
                        // rises at the same speed.
                        riseAnimator.setDuration((long) (10L * height));
                        riseAnimator.setInterpolator(new LinearInterpolator());
                        riseAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation, boolean isReverse) {
                                // The sway repeats forever, so the set would keep the bubble
                                // animating without this cancel. The copy is removed from the
                                // original's parent, which is where it was added.
                                animatorSet.cancel();
                                FrameLayout parent = (FrameLayout) getTarget().getParent();
                                if (parent != null) {
                                    parent.removeView(view);
                                }
                            }
                        });
                        long animStartTime;
                        // delayIndex 5..18 are grouped three to a block, 5 s apart and 1 s apart
                        // within a block, with a 2 s lead-in. Example: delayIndex 10 gives
                        // configIndex 6, floor(6/3)·5000 + 0 + 2000 = 12000 ms.
                        int configIndex = delayIndex - 4;
                        if (delayIndex <= 18) {
                            animStartTime = (long) (Math.floor(configIndex / 3.0) * 5e3 + configIndex % 3.0 * 1e3) + 2000L;
                        } else {
                            // Indices past 18 share a 23 s base and keep only the within-group
                            // offset. Example: delayIndex 20 gives configIndex 16, 16 % 3 = 1, so
                            // 24000 ms.
                            animStartTime = 23000L + (long) (configIndex % 3.0 * 1e3);
                        }
                        // The shrink back starts CYCLE_MS (1800 ms) after the swell starts.
                        long endTime = animStartTime + CYCLE_MS;
                        ObjectAnimator inflationXAnimator = ObjectAnimator.ofFloat(view, "ScaleX",
                                1, 1.3f);
                        inflationXAnimator.setStartDelay(animStartTime);
                        inflationXAnimator.setDuration(2000L);
                        // With period 0.2 the fraction peaks at 1.5 when input is 0.1, so the
                        // scale overshoots to 1 + 0.3·1.5 = 1.45 before settling near 1.3.
                        inflationXAnimator.setInterpolator(new ElasticOutInterpolator(.2f));

                        ObjectAnimator inflationYAnimator = ObjectAnimator.ofFloat(view, "ScaleY",
                                1f, 1.3f);
                        inflationYAnimator.setStartDelay(animStartTime);
                        inflationYAnimator.setDuration(2000L);
                        inflationYAnimator.setInterpolator(new ElasticOutInterpolator(.2f));

                        ObjectAnimator inflationDisXAnimator = ObjectAnimator.ofFloat(view, "ScaleX",
                                1.3f, 1f);
                        inflationDisXAnimator.setStartDelay(endTime);
                        inflationDisXAnimator.setDuration(300L);
                        inflationDisXAnimator.setInterpolator(new LinearInterpolator());

                        ObjectAnimator inflationDisYAnimator = ObjectAnimator.ofFloat(view, "ScaleY",
                                1.3f, 1f);
                        inflationDisYAnimator.setStartDelay(endTime);
                        inflationDisYAnimator.setDuration(300L);
                        inflationDisYAnimator.setInterpolator(new LinearInterpolator());
                        List<Animator> stopAnimationList = new ArrayList<>();
                        stopAnimationList.add(swayAnimator);
                        stopAnimationList.add(riseAnimator);
                        stopAnimationList.add(inflationXAnimator);
                        stopAnimationList.add(inflationYAnimator);
                        stopAnimationList.add(inflationDisXAnimator);
                        stopAnimationList.add(inflationDisYAnimator);
                        // All six start together, so every start delay is counted from this
                        // moment. The swell and shrink timings are therefore offsets from when the
                        // bubble appears.
                        animatorSet.playTogether(stopAnimationList);
                        animatorSet.start();
                    }
                });
            }
        });

    }

    /**
     * This is the exclusive bound, in pixels, for the random sway and the fixed lift amplitude
     * used by animateSelf(float).
     */
    private static final int MAX_SWAY = 10;

    /**
     * Floats this view up and back once over the given number of seconds (callers repeat it on
     * the same period).
     */
    public void animateSelf(final float seconds) {
        ObjectAnimator floatAnimator = ObjectAnimator.ofFloat(getTarget(), "TranslationY", 0, -MAX_SWAY, 0);
        // The cast truncates, so 1.0005 s becomes 1000 ms.
        floatAnimator.setDuration((long) (seconds * 1000));
        floatAnimator.setInterpolator(new LinearInterpolator());
        floatAnimator.start();
    }

    /**
     * Applies the sway and rise to this view instead of a copy, and removes this view from its
     * parent when the rise ends. Only delayIndex 4 and above adds the timed swell.
     */
    public void animateSelf(final int resId, final int delayIndex) {
        post(new Runnable() {
            @Override
            public void run() {
                // getY includes any translation already applied, so a view that has already moved
                // gets a different rise distance and duration.
                final float height = getY() + getHeight();
                setImageResource(resId);
                final AnimatorSet animatorSet = new AnimatorSet();
                int swayRangeNelge = -new Random().nextInt(MAX_SWAY);
                int swayRangePos = new Random().nextInt(MAX_SWAY);
                ObjectAnimator swayAnimator = ObjectAnimator.ofFloat(getTarget(), "TranslationX",
                        0, swayRangeNelge, 0, swayRangePos, 0);
                swayAnimator.setDuration(3000);
                swayAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                swayAnimator.setInterpolator(new LinearInterpolator());

                ObjectAnimator riseAnimator = ObjectAnimator.ofFloat(getTarget(), "TranslationY",
                        0, -height);
                riseAnimator.setDuration((long) (10L * height));
                riseAnimator.setInterpolator(new LinearInterpolator());
                riseAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        // The set is cancelled only when a parent exists. A view with no parent
                        // keeps its endless sway running.
                        FrameLayout parent = (FrameLayout) getTarget().getParent();
                        if (parent != null) {
                            animatorSet.cancel();
                            parent.removeView(getTarget());
                        }
                    }
                });
                List<Animator> stopAnimationList = new ArrayList<>();
                stopAnimationList.add(swayAnimator);
                stopAnimationList.add(riseAnimator);

                int configIndex = delayIndex - 4;
                // For delayIndex below 4 the set holds only the sway and the rise. Example:
                // delayIndex 7 gives configIndex 3, so 5000 + 0 + 2000 = 7000 ms.
                if (configIndex >= 0) {
                    long animStartTime = (long) (Math.floor(configIndex / 3.0) * 5e3 + configIndex % 3.0 * 1e3) + 2000L;
                    long endTime = animStartTime + CYCLE_MS;
                    ObjectAnimator inflationXAnimator = ObjectAnimator.ofFloat(getTarget(), "ScaleX",
                            1, 1.3f);
                    inflationXAnimator.setStartDelay(animStartTime);
                    inflationXAnimator.setDuration(2000L);
                    inflationXAnimator.setInterpolator(new ElasticOutInterpolator(.2f));

                    ObjectAnimator inflationYAnimator = ObjectAnimator.ofFloat(getTarget(), "ScaleY",
                            1f, 1.3f);
                    inflationYAnimator.setStartDelay(animStartTime);
                    inflationYAnimator.setDuration(2000L);
                    inflationYAnimator.setInterpolator(new ElasticOutInterpolator(.2f));

                    ObjectAnimator inflationDisXAnimator = ObjectAnimator.ofFloat(getTarget(), "ScaleX",
                            1.3f, 1f);
                    inflationDisXAnimator.setStartDelay(endTime);
                    inflationDisXAnimator.setDuration(300);
                    inflationDisXAnimator.setInterpolator(new LinearInterpolator());

                    ObjectAnimator inflationDisYAnimator = ObjectAnimator.ofFloat(getTarget(), "ScaleY",
                            1.3f, 1f);
                    inflationDisYAnimator.setStartDelay(endTime);
                    inflationDisYAnimator.setDuration(300);
                    inflationDisYAnimator.setInterpolator(new LinearInterpolator());

                    stopAnimationList.add(inflationXAnimator);
                    stopAnimationList.add(inflationYAnimator);
                    stopAnimationList.add(inflationDisXAnimator);
                    stopAnimationList.add(inflationDisYAnimator);
                }
                animatorSet.playTogether(stopAnimationList);
                animatorSet.start();
            }
        });
    }

    /**
     * Adds a faded copy that only rises, with no sway or swell. durationFactor sets milliseconds
     * per pixel of travel.
     */
    public void floatUp(final float durationFactor) {
        post(new Runnable() {
            @Override
            public void run() {
                final BubbleView view = new BubbleView(getContext());
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getTarget().getLayoutParams();
                if (params == null) {
                    return;
                }
                view.setLayoutParams(params);
                FrameLayout parent = (FrameLayout) getTarget().getParent();
                if (parent != null) {
                    parent.addView(view);
                }
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        final float height = view.getY() + view.getHeight();
                        // Example: factor 8 over a 600 px rise gives 4800 ms, so a larger factor
                        // means a slower bubble.
                        long duration = (long) (durationFactor * height);
                        view.setImageResource(R.drawable.login_bubble);
                        view.setAlpha(0.45f);
                        ObjectAnimator riseAnimator = ObjectAnimator.ofFloat(view, "TranslationY",
                                0, -height);
                        riseAnimator.setDuration(duration);
                        riseAnimator.setInterpolator(new LinearInterpolator());
                        riseAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation, boolean isReverse) {
                                FrameLayout parent = (FrameLayout) getTarget().getParent();
                                if (parent != null) {
                                    parent.removeView(view);
                                }
                            }
                        });
                        riseAnimator.start();
                    }
                });
            }
        });

    }

    /**
     * Returns this view, so the anonymous runnables and listeners can reach the outer view without
     * BubbleView.this.
     */
    private BubbleView getTarget() {
        return this;
    }

    /**
     * Delay, in milliseconds, between the start of the swell and the start of the shrink back to
     * scale 1.
     */
    private static final long CYCLE_MS = 1800L;

    /**
     * A decaying sine with a 2^(-10t) envelope. It starts at 0, overshoots above 1 early and
     * settles toward 1, giving the bubble its springy swell.
     */
    private static class ElasticOutInterpolator implements Interpolator {
        private float period = 0f;

        ElasticOutInterpolator(float period) {
            this.period = period;
        }

        @Override
        public float getInterpolation(float input) {
            // At t=0, sin(-π/2) = -1, so the result is 0. At t=1, the envelope 2^-10 leaves about
            // 0.999, so the end value sits just under 1 rather than exactly 1.
            return (float) (Math.pow(2, -10 * input) * Math.sin((input - period / 4) * (2 * Math.PI) / period) + 1);
        }
    }

}
