/*
 * Subscribes on the io scheduler and delivers results on the Android main thread, for compose().
 */
package com.talvavan.lingjidashi.base.lib.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 异步线程转换到主线程
 */
public class IoMainScheduler<T> extends BaseRxScheduler<T> {
    public IoMainScheduler() {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
    }
}
