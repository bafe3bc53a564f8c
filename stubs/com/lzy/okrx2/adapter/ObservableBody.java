// Stand-in for OkRx2's ObservableBody (com.lzy.net:okrx2, not served by Maven), over RxJava 2
// (served): an adapter that runs the request when subscribed and emits its converted body, or the
// error that stopped it.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(Call<T> call, AdapterParam param) {
        return Observable.<T>create(emitter -> {
            Call<T> running = call.clone();
            emitter.setCancellable(running::cancel);
            Response<T> response = running.execute();
            if (emitter.isDisposed()) {
                return;
            }
            if (!response.isSuccessful()) {
                emitter.onError(response.getException());
            } else if (response.body() == null) {
                emitter.onError(new NullPointerException("the response body is null"));
            } else {
                emitter.onNext(response.body());
                emitter.onComplete();
            }
        });
    }
}
