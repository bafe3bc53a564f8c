package com.velviria.base.http;

import com.velviria.base.http.error.HttpError;

/**
 * HTTP请求的回调接口
 *
 */
public interface HttpListener<T> {

    /**
     * 请求开始的提示
     */
    public void onStart();

    /**
     * 请求结束后的回调
     */
    public void onResponse(HttpResponse response);

    /**
     * 请求的过程中出现错误的提示
     */
    public void onError(HttpError e);

    /**
     * 请求成功的结果回调
     */
    public void onSuccess(T result);

}
