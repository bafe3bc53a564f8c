package oms.mmc.young.callback;

import android.content.Context;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

/**
 * What the app does for the teen-mode feature: hear its state, open the teen-mode page or its
 * web explanation, and add the app's headers and parameters to the feature's requests.
 */
public interface YoungModeCallback {

    void onStatusChanged(boolean isOpen);

    void onOpenPage(Context context);

    void onOpenUrl(Context context);

    void onRequest(Context context, HttpParams params, HttpHeaders headers, String method, HttpMethod httpMethod);
}
