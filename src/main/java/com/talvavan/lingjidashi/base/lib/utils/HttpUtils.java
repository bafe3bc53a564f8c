package com.talvavan.lingjidashi.base.lib.utils;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

/**
 * Checks on the server's answers.
 */
public class HttpUtils {

    protected HttpUtils() {
    }

    /** Whether the answer came and says success. */
    public static boolean isSuccess(HttpModel<?> model) {
        return model != null && model.isSuccess();
    }

    public static boolean isSuccessful(HttpModel<?> model) {
        return isSuccess(model);
    }

    /** Whether the answer says success and carries data. */
    public static boolean isDataSuccess(HttpModel<?> model) {
        return HttpModel.dataSuccess(model);
    }

    /** Shows the general failure toast for a failed request. */
    public static io.reactivex.functions.Consumer<Throwable> handleError() {
        return RxUtil.toastErrorConsumer();
    }
}
