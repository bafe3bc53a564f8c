/*
 * Custom view that draws a rounded horizontal bar: a full-width background line, then a progress
 * line covering score percent of the usable width. The initial score and both colours come from
 * styled attributes, and the stroke is fixed at 10dp. A ValueAnimator can replay the score from 0
 * up to its current value over one second, rewriting score and invalidating on each frame.
 * onLayout records the size and may start that animation.
 */
package com.lanvovo.dashi.me.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;

import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
/**
 * 说明：星运分进度条
 */

public class FortuneScoreBar extends View {

    /**
     * Used as a percentage of the usable bar length; it is not clamped here.
     */
    private int score;

    private Paint paint;
    private ValueAnimator animator;

    private float strokeWidth;

    /**
     * Assigned in onLayout, so both stay 0 until the first layout.
     */
    private float width, height;

    private int bgColor;
    //绘制两段，一段是背景部分，一段是分数部分
    private int progressColor;

    private boolean needsAnimation;

    public FortuneScoreBar(Context context) {
        this(context, null);
    }

    public FortuneScoreBar(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FortuneScoreBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttrs must run first, because initPaint reads strokeWidth and bgColor and the
        // animator reads score.
        initAttrs(context,attrs,defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(bgColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // 初始化属性动画
        initAnimator();
    }

    private void initAnimator() {
        // The initial range uses the attribute score; startAnimation resets the range to the
        // current score before each start.
        animator = ValueAnimator.ofInt(0, score);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame overwrites score, so at the end it holds the target value again.
                score = (int) animation.getAnimatedValue();
                // 刷新界面以显示当前进度
                invalidate();
            }
        });
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(1000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(bgColor);
        //绘制底部背景条
        canvas.drawLine(strokeWidth/2, height/2, width-strokeWidth/2, height/2, paint);
        //绘制进度条
        paint.setColor(progressColor);
        // Score is a percent of the usable length, offset by half a stroke. With width 300 and
        // stroke 30, a score of 50 gives 15 + 0.5 × 270 = 150.
        float curProgress = strokeWidth/2 + score*1.0f/100 * (width-strokeWidth);
        //startX取半个线宽，因为setStrokeCap(Paint.Cap.ROUND)将左右两端画成半圆
        if (curProgress < strokeWidth/2) {
            // This branch is reached only when score is negative. It draws a zero-length line,
            // which the round cap turns into a dot.
            canvas.drawLine(strokeWidth / 2, height / 2, strokeWidth / 2, height / 2, paint);
        } else {
            canvas.drawLine(strokeWidth / 2, height / 2, curProgress, height / 2, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size in pixels comes from the layout bounds.
        width = right - left;
        height = bottom - top;

        if(needsAnimation) startAnimation();
    }

    /**
     * The animation is not started here, and a running animation keeps overwriting the new value.
     */
    public void setScore(int score) {
        this.score = score;
        invalidate();
    }
    /**
     * 启动动画
     */
    public void startAnimation(){
        // Skips starting while a run is in progress, so repeated layouts do not restart the
        // animation mid-way.
        if(animator != null && !animator.isRunning() && !animator.isStarted()){
            animator.setIntValues(0, score);
            animator.start();
        }
    }

    //处理自定义属性
    private void initAttrs(Context context, AttributeSet attr, int defStyleAttr){

        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attr, R.styleable.MeFortuneScoreBar, defStyleAttr, 0);
        try{
            score = typedArray.getInteger(R.styleable.MeFortuneScoreBar_me_score_bar_progress, 0);
            // Fixed at 10dp rather than read from attributes.
            strokeWidth = dp(10);
            bgColor = typedArray.getColor(R.styleable.MeFortuneScoreBar_me_score_bg_color, Color.parseColor("#FFF0D3"));
            progressColor = typedArray.getColor(R.styleable.MeFortuneScoreBar_me_score_progress_color, Color.parseColor("#FFDF59"));

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Recycled in finally, so the TypedArray is released even after an exception; any
            // field not yet read keeps its default of 0.
            typedArray.recycle();
        }

    }

    //dp转px
    private float dp(float value){
        return DensityUtils.dpToPx(getContext(),value);
    }


}
