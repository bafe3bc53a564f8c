package com.talvavan.lingjidashi.base.lib.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava线程调度者
 *
 */
public class RxSchedulerUtil {

    protected RxSchedulerUtil() {
    }

    /**
     * A scheduler that runs work on the given handler's looper.
     */
    public static io.reactivex.Scheduler getMainThread(android.os.Handler handler) {
        return AndroidSchedulers.from(handler.getLooper());
    }

    /**
     * 取得一个 IoMainScheduler 调度器
     */
    public static <T> BaseRxScheduler<T> ioMainScheduler() {
        // Each call returns a new instance.
        return new IoMainScheduler<>();
    }

    /**
     * The io scheduler; given to compose it subscribes on io and delivers on the main thread.
     */
    public static <T> SchedulerTransformer<T> io() {
        return new SchedulerTransformer<>(Schedulers.io(), Schedulers.io(), AndroidSchedulers.mainThread());
    }

    /**
     * Subscribes on io and delivers on the main thread.
     */
    public static <T> SchedulerTransformer<T> ioToMain() {
        return io();
    }

    public static <T> SchedulerTransformer<T> ioMain() {
        return io();
    }

    public static <T> SchedulerTransformer<T> io_main() {
        return io();
    }

    public static <T> SchedulerTransformer<T> applySchedulers() {
        return io();
    }

    /**
     * The main-thread scheduler; given to compose it only moves delivery to the main thread.
     */
    public static <T> SchedulerTransformer<T> mainThread() {
        return new SchedulerTransformer<>(AndroidSchedulers.mainThread(), null, AndroidSchedulers.mainThread());
    }

    public static <T> SchedulerTransformer<T> main() {
        return mainThread();
    }
}
