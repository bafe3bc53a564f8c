// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven), over OkHttp 3 (served): turns the raw OkHttp
// response into the body the request hands on.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
