package com.lanvovo.dashi.live.room.widget.danmu.shopcart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.widget.danmu.Resettable;

/**
 * The shop-cart pop of the recommended service: shown for the given number of seconds (or until
 * hidden), and hidden when the owner is destroyed. Its texts are filled by the caller.
 */
public class ShopCartPopLayout extends LinearLayout implements Resettable {

    private final Runnable hideRunnable = this::hide;
    private LifecycleOwner owner;
    private final LifecycleEventObserver destroyObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            hide();
        }
    };

    public ShopCartPopLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShopCartPopLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * @param duration seconds the pop stays; 0 or less keeps it until hide()
     */
    public void show(int duration, LifecycleOwner owner) {
        removeCallbacks(hideRunnable);
        observe(owner);
        setVisibility(View.VISIBLE);
        if (duration > 0) {
            postDelayed(hideRunnable, duration * 1000L);
        }
    }

    public void hide() {
        removeCallbacks(hideRunnable);
        if (owner != null) {
            owner.getLifecycle().removeObserver(destroyObserver);
            owner = null;
        }
        setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE && getParent() != null;
    }

    private void observe(LifecycleOwner owner) {
        if (this.owner != null) {
            this.owner.getLifecycle().removeObserver(destroyObserver);
        }
        this.owner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(destroyObserver);
        }
    }

    @Override
    public void reset() {
        hide();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideRunnable);
    }
}
