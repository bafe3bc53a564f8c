package com.talvavan.lingjidashi.base.lib.http.rx;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.functions.Function;

/**
 * Passes a successful answer on and turns a failed one into an ApiException with the server's code
 * and message, so that it reaches the subscriber's error path.
 */
public class HttpResultMapper<T> implements Function<HttpModel<T>, HttpModel<T>> {

    @Override
    public HttpModel<T> apply(HttpModel<T> model) throws Exception {
        if (model == null) {
            throw new ApiExceptionHandler.ApiException(ApiExceptionHandler.UNKNOWN_ERROR, "empty answer", null);
        }
        if (!model.isSuccess()) {
            throw new ApiExceptionHandler.ApiException(model.getCode(), model.getMsg(), null);
        }
        return model;
    }
}
