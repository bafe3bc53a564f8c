package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds a tab icon from two pictures: the normal one and the one shown while selected.
 */
public final class SelectorDrawableLoader {

    private SelectorDrawableLoader() {
    }

    /**
     * Downloads both pictures off the main thread and delivers the selector on the main thread;
     * fails when either cannot be loaded.
     */
    public static Observable<StateListDrawable> load(Activity activity, String url, String selectedUrl) {
        return Observable.fromCallable(() -> {
            Drawable normal = Glide.with(activity).load(url).submit().get();
            Drawable selected = Glide.with(activity).load(selectedUrl).submit().get();
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_selected}, selected);
            drawable.addState(new int[]{}, normal);
            return drawable;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
