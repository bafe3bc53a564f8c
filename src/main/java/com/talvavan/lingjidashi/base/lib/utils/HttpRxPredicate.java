/*
 * Treats an HttpModel as passing only when its code is 200. Otherwise it hands the code, the
 * message and the model to onError before returning false.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

/**
 * Http请求结果的判断和处理
 */
public abstract class HttpRxPredicate<T> extends RxPredicate<HttpModel<T>> {
    @Override
    protected boolean check(HttpModel<T> model) {
        return model.getCode() == 200;
    }

    @Override
    protected void onResult(boolean ok, HttpModel<T> data) {
        if (ok) {
            return;
        }

        int code = data.getCode();
        String msg = data.getMsg();
        // A null message becomes "", so onError never sees null.
        onError(code, msg == null ? "" : msg, data);
    }

    /**
     * 请求异常处理
     * @param code 错误码
     * @param msg  错误提示
     * @param data 请求结果原始数据
     */
    protected abstract void onError(int code, String msg, HttpModel<T> data);
}
