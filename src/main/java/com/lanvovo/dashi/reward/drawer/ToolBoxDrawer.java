/*
 * A full-screen overlay that slides a panel up from below the screen over a fading dim mask, and
 * slides it back down from the close button or a touch on the mask. Construction inflates the
 * layout, binds the child views and wires listeners through overridable hooks; prepareForActivity
 * must then run before show so the panel starts off screen. show and hide each build a fresh
 * AnimatorSet pairing a translation animator with an alpha animator, and the opened flag plus
 * running-animator checks decide which calls are dropped.
 */
package com.lanvovo.dashi.reward.drawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.reward.R;
import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
/**
 * desc: 从底部滑出的工具箱Drawer
 */
public class ToolBoxDrawer extends FrameLayout {

    /**
     * Read once, during construction, to decide whether the mask gets its touch listener; changing
     * it afterward does not add or remove that listener.
     */
    protected boolean dimTouchEnabled = true;

    protected View dimMask;
    private ImageView closeButton;
    private View drawer;

    /**
     * Downward translation that parks the panel off screen, set to the screen height by
     * prepareForActivity; until then it is 0, so show and hide would not move the panel.
     */
    private int translationOffset;
    private int height;
    /**
     * Set true when the slide-in starts, not when it finishes, and false only when the slide-out
     * ends, so it stays true through both animations.
     */
    private boolean opened;
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;
    private ToggleListener toggleListener;

    public ToolBoxDrawer(@NonNull Context context) {
        super(context);
        init();
    }

    public ToolBoxDrawer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToolBoxDrawer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * These hooks run from the superclass constructor, before any subclass field initializers, so
     * overrides must not rely on subclass fields.
     */
    private void init() {
        inflateLayout();
        bindViews(this);
        setListeners();
    }

    private void setListeners() {
        // A clickable panel consumes its own touches so they do not fall through to views beneath
        // it.
        drawer.setClickable(true);
        closeButton.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                hide();
            }
        });
        if (dimTouchEnabled) {
            dimMask.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Fires for every touch event, not just a tap; repeat calls during the
                    // slide-out are dropped by hide's guards, and returning true consumes the
                    // event.
                    hide();
                    return true;
                }
            });
        }
    }

    public void show() {
        // Ignored while opened is true, which covers the whole hide animation because opened is
        // cleared only when it ends.
        if (opened) {
            return;
        }
        if (showAnimator != null && showAnimator.isRunning()) {
            return;
        }
        showAnimator = new AnimatorSet();
        // Example: on a 1920 px screen the panel moves from 1920 to 0 over 250 ms, while the mask
        // fades in over a longer 350 ms.
        ValueAnimator showDrawerAnimator = ValueAnimator.ofFloat(translationOffset, 0);
        showDrawerAnimator.setDuration(250);
        showDrawerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        showDrawerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float offset = (Float) animation.getAnimatedValue();
                drawer.setTranslationY(offset);
            }
        });
        showDrawerAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Marking open at the start lets a hide issued mid-slide be accepted and reverse
                // from the current position.
                opened = true;
                if (toggleListener != null) {
                    toggleListener.onOpen();
                }
            }
        });
        ValueAnimator showDimMaskAnimator = ValueAnimator.ofFloat(0, 1);
        showDimMaskAnimator.setDuration(350);
        showDimMaskAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        showDimMaskAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float alpha = (Float) animation.getAnimatedValue();
                dimMask.setAlpha(alpha);
            }
        });
        showDimMaskAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                showDimMask();
            }

            private void showDimMask() {
                dimMask.setVisibility(View.VISIBLE);
            }
        });
        showAnimator.playTogether(showDrawerAnimator, showDimMaskAnimator);
        showAnimator.start();
    }

    public boolean isOpened() {
        return opened;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
    }

    public void setToggleCallback (ToggleListener listener) {
        toggleListener = listener;
    }

    protected View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.reward_ingot_box_view, this, true);
    }

    protected void bindViews(View root) {
        dimMask = root.findViewById(R.id.dim_mask);
        closeButton = root.findViewById(R.id.drawer_close);
        drawer = root.findViewById(R.id.drawer);
    }

    public void hide() {
        if (!opened) {
            return;
        }

        if (hideAnimator != null && hideAnimator.isRunning()) {
            return;
        }
        // Cancelling an in-flight show stops it from fighting the hide animation over the panel's
        // translation.
        if (showAnimator != null && showAnimator.isRunning()) {
            showAnimator.cancel();
        }

        hideAnimator = new AnimatorSet();
        // Starting from the current translation handles a reversed show: a panel halfway up at 960
        // of 1920 travels 960 to 1920.
        ValueAnimator hideDrawerAnimator = ValueAnimator.ofFloat(drawer.getTranslationY(), translationOffset);
        hideDrawerAnimator.setDuration(200);
        hideDrawerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        hideDrawerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float offset = (Float) animation.getAnimatedValue();
                drawer.setTranslationY(offset);
            }
        });
        hideDrawerAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleared only here, so show stays blocked until the panel is fully off screen,
                // and onClose fires after it.
                opened = false;
                if (toggleListener != null) {
                    toggleListener.onClose();
                }
            }
        });
        ValueAnimator hideDimMaskAnimator = ValueAnimator.ofFloat(1, 0);
        hideDimMaskAnimator.setDuration(300);
        hideDimMaskAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        hideDimMaskAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float alpha = (Float) animation.getAnimatedValue();
                dimMask.setAlpha(alpha);
            }
        });
        hideDimMaskAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideDimMask();
            }
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Cancel also hides the mask so a cut-short fade does not leave it visible.
                hideDimMask();
            }
            private void hideDimMask() {
                dimMask.setVisibility(View.GONE);
            }
        });
        hideAnimator.playTogether(hideDrawerAnimator, hideDimMaskAnimator);
        hideAnimator.start();
    }

    public void prepareForActivity(Activity activity) {
        // Call after construction and before the first show; it resets the mask to transparent and
        // GONE and parks the panel a full screen height down.
        translationOffset = DensityUtils.getScreenHeight(activity);
        dimMask.setAlpha(0);
        dimMask.setVisibility(View.GONE);
        drawer.setTranslationY(translationOffset);
    }

    /**
     * One callback slot, replaced by setToggleCallback and allowed to be null; onOpen fires when
     * the slide-in starts, onClose when the slide-out ends.
     */
    public interface ToggleListener {
        void onOpen();
        void onClose();
    }
}
