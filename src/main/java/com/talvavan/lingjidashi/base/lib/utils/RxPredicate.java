package com.talvavan.lingjidashi.base.lib.utils;

import io.reactivex.functions.Predicate;

/**
 * RxJava对函数(函数中不处理完整的业务逻辑和提示)
 */
public abstract class RxPredicate<T> implements Predicate<T> {
    @Override
    public boolean test(T t) throws Exception {
        // onResult runs for both outcomes before the value is kept or dropped. Subclasses report
        // failures there, and test only returns the check result.
        boolean ok = check(t);   //用于判断前置条件
        onResult(ok, t);        //预先结果处理
        return ok;
    }

    /**
     * 预先结果处理
     * @param ok 结果
     * @param data 数据
     */
    protected abstract void onResult(boolean ok, T data);

    /**
     * 预先检查
     * @param data RxJava中的数据
     * @return true表示通过
     */
    protected abstract boolean check(T data);
}
