package com.talvavan.lingjidashi.base.lib.utils;

/**
 * RxJava线程调度者
 *
 */
public class RxSchedulerUtil {

    private RxSchedulerUtil() {
    }

    /**
     * 取得一个 IoMainScheduler 调度器
     */
    public static <T> BaseRxScheduler<T> ioMainScheduler() {
        // Each call returns a new instance.
        return new IoMainScheduler<>();
    }
}
