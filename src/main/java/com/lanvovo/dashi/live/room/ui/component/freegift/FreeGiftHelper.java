package com.lanvovo.dashi.live.room.ui.component.freegift;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.ui.component.base.LiveRoomComponents;
import com.lanvovo.dashi.live.room.ui.component.contract.IViewComponent;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Counts the time the viewer stays in the room; after WATCH_MINUTES the room shows its free gift.
 * Stopping hides it again.
 */
public class FreeGiftHelper implements IFreeGiftHelper {

    private static final long WATCH_MINUTES = 3;

    private final Activity activity;
    private final LifecycleOwner owner;
    private Disposable timer;

    public FreeGiftHelper(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    private void notifyView(boolean show) {
        IViewComponent view = LiveRoomComponents.getInstance().findComponentOf(IViewComponent.class);
        if (view != null) {
            view.onFreeGiftStateChanged(show);
        }
    }

    @Override
    public void start() {
        stopTimer();
        timer = Observable.timer(WATCH_MINUTES, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtil.<Long>bindLifecycle(owner))
                .subscribe(tick -> notifyView(true), RxUtil.ignoreError());
    }

    private void stopTimer() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }

    @Override
    public void stop() {
        stopTimer();
        notifyView(false);
    }
}
