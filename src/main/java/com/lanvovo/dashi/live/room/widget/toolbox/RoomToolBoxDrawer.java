/*
 * A bottom drawer that slides a panel up over a dimming mask. attachActivity sets the hidden
 * offset to the screen height and parks the panel and mask there, so it is expected to run before
 * open. open and close each build an AnimatorSet that moves the panel's translationY and fades the
 * mask together. The opened flag turns true when the slide-in starts and false only when the
 * slide-out ends, and ToggleCallback is told at those same moments. Tapping the close button, or
 * touching the mask when closeOnTouch is set, closes the drawer.
 */
package com.lanvovo.dashi.live.room.widget.toolbox;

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

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

/**
 * Desc: A drawer panel to show in bottom of screen
 */

public class RoomToolBoxDrawer extends FrameLayout {

    protected View dimMask;
    private View drawerPanel;
    private int panelHeight;
    private ImageView closeButton;
    /**
     * Screen height in pixels, set in attachActivity. Until then it is 0, so the panel would
     * animate from 0 to 0 and not move.
     */
    private int hiddenOffset;
    /**
     * True from the start of the open slide until the end of the close slide. open and close both
     * use it to ignore repeated calls.
     */
    private boolean opened;
    private ToggleCallback toggleCallback;
    private AnimatorSet closeAnimator;
    private AnimatorSet openAnimator;
    /**
     * Read once in setListeners, which runs from the constructors.
     */
    protected boolean closeOnTouch = true;

    public RoomToolBoxDrawer(@NonNull Context context) {
        super(context);
        init();
    }

    public RoomToolBoxDrawer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomToolBoxDrawer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: views must be inflated and found before setListeners attaches listeners to
     * them.
     */
    private void init() {
        inflateLayout();
        bindViews(this);
        setListeners();
    }

    private void setListeners() {
        // A clickable panel consumes its own touches.
        drawerPanel.setClickable(true);
        closeButton.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                close();
            }
        });
        if (closeOnTouch) {
            dimMask.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch event on the mask, starting with the first down, closes the drawer
                    // and is consumed. Later events during the slide-out are dropped by close's
                    // guards.
                    close();
                    return true;
                }
            });
        }
    }

    public void open() {
        // Ignored when already open or while an open animation is still running.
        if (opened) {
            return;
        }
        if (openAnimator != null && openAnimator.isRunning()) {
            return;
        }
        openAnimator = new AnimatorSet();
        // The panel slides from the hidden offset to 0 over 250ms while the mask fades in over
        // 350ms. For example, on a 2000px-high screen the panel rises 2000px.
        ValueAnimator offsetAnimator = ValueAnimator.ofFloat(hiddenOffset, 0);
        offsetAnimator.setDuration(250);
        offsetAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                drawerPanel.setTranslationY(value);
            }
        });
        offsetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // opened flips at the start, so a close issued mid-slide is accepted and cancels
                // this animation.
                opened = true;
                if (toggleCallback != null) {
                    toggleCallback.onOpenStart();
                }
            }
        });

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(350);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                dimMask.setAlpha(value);
            }
        });
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The mask is made visible just as its alpha begins rising from 0.
                showDimMask();
            }

            private void showDimMask() {
                dimMask.setVisibility(View.VISIBLE);
            }
        });
        openAnimator.playTogether(offsetAnimator, alphaAnimator);
        openAnimator.start();
    }

    public boolean isOpened() {
        return opened;
    }

    protected View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.live_room_tool_box_view, this, true);
    }

    protected void bindViews(View view) {
        dimMask = view.findViewById(R.id.dim_mask);
        closeButton = view.findViewById(R.id.drawer_close);
        drawerPanel = view.findViewById(R.id.drawer);
    }

    public void close() {
        if (!opened) {
            return;
        }
        if (closeAnimator != null && closeAnimator.isRunning()) {
            return;
        }
        // A running open animation is cancelled so the two sets do not both drive translationY and
        // alpha.
        if (openAnimator != null && openAnimator.isRunning()) {
            openAnimator.cancel();
        }
        closeAnimator = new AnimatorSet();
        // Starts from the current translation, so closing mid-open slides down from where the
        // panel is rather than jumping.
        ValueAnimator offsetAnimator = ValueAnimator.ofFloat(drawerPanel.getTranslationY(), hiddenOffset);
        offsetAnimator.setDuration(200);
        offsetAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                drawerPanel.setTranslationY(value);
            }
        });
        offsetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // opened stays true until the slide-out ends, so open calls during closing are
                // ignored.
                opened = false;
                if (toggleCallback != null) {
                    toggleCallback.onCloseEnd();
                }
            }
        });

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1, 0);
        alphaAnimator.setDuration(300);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                dimMask.setAlpha(value);
            }
        });
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideDimMask();
            }

            private void hideDimMask() {
                dimMask.setVisibility(View.GONE);
            }

            // A cancelled fade still hides the mask.
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                hideDimMask();
            }
        });
        closeAnimator.playTogether(offsetAnimator, alphaAnimator);
        closeAnimator.start();
    }

    public void attachActivity(Activity activity) {
        // A whole screen height pushes the panel down past the visible area whatever its own
        // height.
        hiddenOffset = DensityUtils.getScreenHeight(activity);
        dimMask.setAlpha(0);
        dimMask.setVisibility(View.GONE);
        drawerPanel.setTranslationY(hiddenOffset);


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        panelHeight = h;
    }

    public void setToggleCallback(ToggleCallback callback) {
        this.toggleCallback = callback;
    }

    /**
     * Only the start of opening and the end of closing are reported.
     */
    public interface ToggleCallback {
        void onOpenStart();

        void onCloseEnd();
    }
}
