/*
 * A circular icon button that inflates its own layout and restyles the icon from a
 * ProtrudeButtonConfig. bind stores the activity and config, then updateView applies three steps
 * in order: it picks the image, sets or clears the border, and starts or stops an endless
 * rotation. The rotation animator is the one piece of state shared with the window callbacks:
 * detaching cancels it and attaching resumes it if the config still asks to rotate.
 */
package com.lanvovo.dashi.home_app.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.home_app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import mmc.image.AppImageLoader;

public class ProtrudeButton extends FrameLayout {

    /**
     * Circular image from the inflated layout that carries the icon, the border and the rotation;
     * it is looked up once in bindViews.
     */
    private CircleImageView iconView;

    private Activity activity;
    private ProtrudeButtonConfig config;

    public ProtrudeButton(@NonNull Context context) {
        super(context);
        initView();
    }

    public ProtrudeButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProtrudeButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and can
        // be found by id on this view.
        LayoutInflater.from(getContext()).inflate(R.layout.home_protrude_btn_view, this, true);
        bindViews(this);
    }

    private void bindViews(View view) {
        iconView = (CircleImageView) view.findViewById(R.id.icon);
    }

    /**
     * Created lazily the first time a rotating config is applied, and set back to null when
     * rotation is turned off while it is running, so a later rotating config builds a new one.
     */
    private ValueAnimator rotateAnimator;

    /**
     * Until this is called, config is null and updateView returns at once, so nothing is shown;
     * calling it again replaces the config and reapplies every step.
     */
    public void bind(Activity activity, ProtrudeButtonConfig config) {
        this.activity = activity;
        this.config = config;

        updateView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only resumes an animator that already exists, meaning one built by an earlier bind with
        // rotation on and later cancelled by a detach.
        if (rotateAnimator != null && config != null && config.isRotating() && !rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rotateAnimator != null) {
            // Cancelling fires the cancel listener, which puts the icon back at 0 degrees, so a
            // reattached icon starts turning from upright.
            rotateAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void updateView() {
        if (config == null) return;

        // 1. load img
        if (config.getImageResId() != 0) {
            iconView.setImageResource(config.getImageResId());
        } else if (!TextUtils.isEmpty(config.getImageUrl())) {
            AppImageLoader.getInstance().load(activity, config.getImageUrl(), iconView, R.drawable.base_def_img_min_button);
        }

        // 2. set .style
        if (config.isHasBorder()) {
            int borderWidth = config.getBorderWidth();
            int borderColor = config.getBorderColor();
            iconView.setBorderWidth(borderWidth);
            // borderColor is resolved here as a color resource id, not used directly as an ARGB
            // value.
            iconView.setBorderColor(getResources().getColor(borderColor));
        } else {
            // Zero width and a transparent color clear any border left by an earlier config.
            iconView.setBorderWidth(0);
            iconView.setBorderColor(getResources().getColor(R.color.oms_mmc_transparent));
        }

        if (config.isRotating()) {
            if (rotateAnimator == null) {
                // 0 to 360 degrees over 8000 ms, with a linear interpolator and infinite restart,
                // gives a steady 45 degrees per second, one full turn every 8 seconds.
                rotateAnimator = ValueAnimator.ofFloat(0, 360);
                rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // ofFloat makes the animated value a boxed Float.
                        Float degress = (Float) animation.getAnimatedValue();
                        iconView.setRotation(degress);
                    }
                });

                rotateAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        iconView.setRotation(0);
                    }
                });
                rotateAnimator.setDuration(8000);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
                rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotateAnimator.start();
            } else {
                // Restarts the existing animator, such as one cancelled on detach, instead of
                // adding a second set of listeners.
                if (!rotateAnimator.isRunning()) rotateAnimator.start();
            }
        } else {
            if (rotateAnimator != null && rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
                rotateAnimator = null;
            }
        }

    }
}
