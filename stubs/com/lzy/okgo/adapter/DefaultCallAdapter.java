// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven), over OkHttp 3 (served): hands the Call back as is.
package com.lzy.okgo.adapter;

public class DefaultCallAdapter<T> implements CallAdapter<T, Call<T>> {
    @Override
    public Call<T> adapt(Call<T> call, AdapterParam param) {
        return call;
    }
}
