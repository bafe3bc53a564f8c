package com.talvavan.lingjidashi.base.lib.utils;

import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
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

    /** Shows the server's message when the answer says failure; a success shows nothing. */
    public static void handle(HttpModel<?> model) {
        if (model == null || model.isSuccess() || TextUtils.isEmpty(model.getMsg())) {
            return;
        }
        ToastUtil.showToast(ContextProvider.getInstance().getContext(), model.getMsg());
    }
}
