/*
 * Static RxJava helpers: timed streams built on Observable.interval and timer, click and text
 * streams from RxBinding, and ready-made Consumers and an Observer for values and errors. Many
 * public methods are aliases that forward to one implementation, so changing an implementation
 * changes every alias that points to it. The toast error consumers go through ToastUtil with the
 * context from ContextProvider. The scheduler helpers hand back RxSchedulerUtil.io().
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import oms.mmc.util.MMCUtil;

/**
 * RxJava相关
 */
public class RxUtil {

    protected RxUtil() {
    }

    /**
     * 计时器
     *
     * @param initialDelay         首次发射前的延迟
     * @param period               每一次时间间隔
     * @param startValue           初始值，小于0时按0处理
     * @param unit                 时间单位
     * @return Observable 只能计时一次
     */
    public static Observable<Integer> countdown(long initialDelay, long period, int startValue, TimeUnit unit) {
        // A negative start is raised to 0, so the take count below is at least 1 and the stream
        // then emits just a single 0.
        if (startValue < 0) {
            startValue = 0;
        }
        final int start = startValue;
        // interval emits 0, 1, 2, ...; mapping each tick n to start - n and taking start + 1 items
        // counts down to 0 and then completes. For start 3 the values are 3, 2, 1, 0. The first
        // comes after initialDelay, each next one after period, and all are delivered on the main
        // thread.
        return Observable.interval(initialDelay, period, unit)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) {
                        return start - increaseTime.intValue();
                    }
                }).take(start + 1);
    }

    /**
     * 按固定间隔发射递增的数值
     *
     * @param period 时间间隔
     * @param unit   时间单位
     * @return Observable
     */
    public static Observable<Long> interval(int period, TimeUnit unit) {
        return Observable
                .interval(period, unit);
    }

    /**
     * 按钮的点击事件
     *
     * @param view view
     * @return Observable
     */
    public static Observable<Object> clicks(View view) {
        // throttleFirst passes a click and drops every further click for the next 500 ms, so a
        // fast double tap fires once.
        return RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS);
    }

    /**
     * 按钮的点击事件
     *
     * @param view     view
     * @param activity activity
     * @return Observable
     */
    public static Observable<Activity> clicksOfActivity(View view, final Activity activity) {
        // Clicks that arrive while the activity is finishing are dropped. Each click that passes
        // is replaced by the activity itself, so subscribers receive it as the value.
        return clicks(view)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return !MMCUtil.isActivityFinishing(activity);
                    }
                })
                .map(new Function<Object, Activity>() {
                    @Override
                    public Activity apply(Object o) throws Exception {
                        return activity;
                    }
                });
    }

    /**
     * 忽略错误，不做提示
     *
     * @return Consumer
     */
    public static Consumer<Throwable> ignoreErrorConsumer() {
        // Swallows every error, so the stream ends quietly with no toast and no log.
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        };
    }

    /**
     * 默认的错误提示信息（Toast）
     *
     * @return Consumer
     */
    public static Consumer<Throwable> toastErrorConsumer() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The throwable is not read: every error shows the same resource string, using the
                // application context from ContextProvider. ToastUtil moves the toast to the main
                // thread, so this consumer can run on any thread.
                ToastUtil.showToast(
                        ContextProvider.getInstance().getContext().getApplicationContext(),
                        R.string.base_request_error_tip_msg);
            }
        };
    }


    /**
     * Ignores every signal, errors included, and keeps no reference to the Disposable, so the
     * subscription can't be disposed through this observer.
     */
    public static <T> Observer<T> emptyObserver() {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(T t) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }


    /*
     * The names below are the ones the callers use for the helpers above.
     */
    public static Observable<Activity> clicks(View view, Activity activity) {
        // Same stream as clicksOfActivity: throttled clicks, dropped once the activity is
        // finishing.
        return clicksOfActivity(view, activity);
    }

    public static Observable<Integer> countDown(long initialDelay, long period, int startValue, TimeUnit unit) {
        return countdown(initialDelay, period, startValue, unit);
    }

    /**
     * 按固定间隔发射递增的数值，首次发射前等待 initialDelay
     */
    public static Observable<Long> interval(long initialDelay, long period, TimeUnit unit) {
        // Unlike interval(int, TimeUnit), the first tick waits initialDelay rather than period.
        return Observable.interval(initialDelay, period, unit);
    }

    /**
     * 延迟后在主线程发射一次 0
     */
    public static Observable<Long> timer(long delay, TimeUnit unit) {
        // Observable.timer emits on the computation scheduler by default; observeOn moves the
        // single 0 and the completion to the main thread.
        return Observable.timer(delay, unit).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Long> delay(long delay, TimeUnit unit) {
        return timer(delay, unit);
    }

    /**
     * 输入框的文字变化，订阅时先发射当前文字
     */
    public static Observable<CharSequence> textChanges(TextView view) {
        return RxTextView.textChanges(view);
    }

    public static <T> SchedulerTransformer<T> applySchedulers() {
        // Same transformer as RxSchedulerUtil.io(): subscribe on io, deliver on the main thread.
        return RxSchedulerUtil.io();
    }

    /**
     * 什么也不做的 Consumer
     */
    public static <T> Consumer<T> emptyConsumer() {
        return new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {

            }
        };
    }

    public static <T> Consumer<T> getEmptyConsumer() {
        return emptyConsumer();
    }

    /**
     * The default error handling: the error's message in a toast (see toastErrorConsumer).
     */
    public static Consumer<Throwable> defaultConsumer() {
        // Delegates to toastErrorConsumer, which shows a fixed resource string rather than the
        // throwable's message.
        return toastErrorConsumer();
    }

    /**
     * ignoreError, emptyErrorConsumer and emptyError all return ignoreErrorConsumer.
     */
    public static Consumer<Throwable> ignoreError() {
        return ignoreErrorConsumer();
    }

    public static Consumer<Throwable> emptyErrorConsumer() {
        return ignoreErrorConsumer();
    }

    public static Consumer<Throwable> emptyError() {
        return ignoreErrorConsumer();
    }

    /**
     * Prints the error's stack trace and does nothing else.
     */
    public static Consumer<Throwable> printError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        };
    }

    /**
     * A tick every period (0, 1, 2, ...) until disposed.
     */
    public static Observable<Long> countdown(long period, TimeUnit unit) {
        return Observable.interval(period, period, unit);
    }

    /**
     * 只记录日志，不做提示
     */
    public static Consumer<Throwable> logError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Logged at warn level under the tag RxUtil with the stack trace; nothing is shown
                // to the user.
                Log.w("RxUtil", "error ignored", throwable);
            }
        };
    }

    /**
     * errorConsumer, getErrorConsumer, defaultErrorConsumer, errorHandler, defaultErrorHandler and
     * error all return toastErrorConsumer.
     */
    public static Consumer<Throwable> errorConsumer() {
        return toastErrorConsumer();
    }

    public static Consumer<Throwable> getErrorConsumer() {
        return toastErrorConsumer();
    }

    public static Consumer<Throwable> defaultErrorConsumer() {
        return toastErrorConsumer();
    }

    public static Consumer<Throwable> errorHandler() {
        return toastErrorConsumer();
    }

    public static Consumer<Throwable> defaultErrorHandler() {
        return toastErrorConsumer();
    }

    public static Consumer<Throwable> error() {
        return toastErrorConsumer();
    }

    public static Observable<Long> delayed(long delay, TimeUnit unit) {
        return timer(delay, unit);
    }

    public static Observable<Long> delayed(int delay, TimeUnit unit) {
        // The int delay is widened to long and then goes to timer.
        return delayed((long) delay, unit);
    }

    public static Observable<Integer> interval(long initialDelay, long period, int count, TimeUnit unit) {
        // This counts down, not up: it is countdown with count as the start value, so count 3
        // emits 3, 2, 1, 0 and then completes.
        return countdown(initialDelay, period, count, unit);
    }

    public static <T> Consumer<T> ignore() {
        return emptyConsumer();
    }

    public static <T> SchedulerTransformer<T> ioToMain() {
        return RxSchedulerUtil.io();
    }
}
