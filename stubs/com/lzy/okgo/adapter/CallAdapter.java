// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven), over OkHttp 3 (served): turns a Call into what the
// caller wants back (an Observable, for OkRx2's adapters).
package com.lzy.okgo.adapter;

public interface CallAdapter<T, R> {
    R adapt(Call<T> call, AdapterParam param);
}
