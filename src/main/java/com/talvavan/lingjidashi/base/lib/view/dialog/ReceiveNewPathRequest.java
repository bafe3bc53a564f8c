package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The new-user path dialog's "remind me tomorrow": asks the server to remind the user of the
 * path's reward the next day. The answer arrives on the main thread.
 */
public class ReceiveNewPathRequest {

    public static final String RECEIVE_NEW_PATH = ApiHost.url("/api/receive_new_path");

    private final Context context;
    private final LifecycleOwner owner;

    public ReceiveNewPathRequest(Context context, LifecycleOwner owner) {
        this.context = context;
        this.owner = owner;
    }

    public Observable<HttpModel> request() {
        return RxRequestUtil.<HttpModel>requestWithParams(context, owner.getClass().getName(), HttpMethod.POST,
                        RECEIVE_NEW_PATH, new TypeToken<HttpModel>() {
                        }.getType(), new HttpParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
