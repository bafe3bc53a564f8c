/*
 * Implements every HttpListener callback as an empty method, so a subclass overrides only the
 * callbacks it needs and the rest do nothing.
 */
package com.velviria.base.http;

import com.velviria.base.http.error.HttpError;

/**
 * 默认的HTTP请求的回调接口实现
 *
 */
public class DefaultHttpListener<T> implements HttpListener<T> {
    @Override
    public void onStart() {

    }

    @Override
    public void onResponse(HttpResponse response) {

    }

    @Override
    public void onError(HttpError error) {

    }

    @Override
    public void onSuccess(T result) {

    }
}
