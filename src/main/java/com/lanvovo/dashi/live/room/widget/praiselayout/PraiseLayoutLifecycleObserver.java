/*
 * Ties a PraiseLayout's animation to a lifecycle owner. bind registers the observer at once;
 * ON_RESUME then starts the animation and ON_STOP stops it.
 */
package com.lanvovo.dashi.live.room.widget.praiselayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Desc: 观察生命周期控制点赞动画
 */
public class PraiseLayoutLifecycleObserver implements LifecycleObserver {
    private PraiseLayout layout;

    /**
     * Registering inside the constructor means the lifecycle holds the observer, so callers need
     * not keep the returned object.
     */
    private PraiseLayoutLifecycleObserver(LifecycleOwner owner, PraiseLayout layout) {
        this.layout = layout;
        owner.getLifecycle().addObserver(this);
    }

    public static PraiseLayoutLifecycleObserver bind(LifecycleOwner owner, PraiseLayout layout) {
        return new PraiseLayoutLifecycleObserver(owner, layout);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onLifecycleResume() {
        layout.startAnimation();
    }

    /**
     * The animation stops on ON_STOP rather than ON_PAUSE, so it keeps running while the owner is
     * paused but still started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onLifecycleStop() {
        layout.stopAnimation();
    }
}
