package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelConvert;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 发起 http 请求，可指定请求方式、请求 headers、请求参数和返回值类型
 */
public class RxRequestUtil {


    /**
     * 发起 http 请求
     *
     * @param tag          请求tag
     * @param methodEnum   http请求方式
     * @param path         请求路径
     * @param responseType 返回值类型
     * @param <T>          返回值类型
     * @return observable
     */
    public static <T> Observable<T> request(Context context, String tag, HttpMethod methodEnum, String path,
                                            final Type responseType) {
        // Same as requestWithParams with no params; only the base params and headers from
        // HttpConfig are sent.
        return requestWithParams(context, tag, methodEnum, path, responseType, null);
    }

    /**
     * 发起 http 请求
     *
     * @param tag             请求tag
     * @param methodEnum      http请求方式
     * @param path            请求路径
     * @param httpParams      请求参数
     * @param responseType    返回值类型
     * @param <T>             返回值类型
     * @return observable
     */
    public static <T> Observable<T> requestWithParams(Context context, String tag, HttpMethod methodEnum, String path,
                                                      final Type responseType, HttpParams httpParams) {
        // Null headers here become an empty HttpHeaders inside requestTyped.
        return requestWithHeaders(context, tag, methodEnum, path, responseType, httpParams, null);
    }

    /**
     * 发起 http 请求
     *
     * @param tag             请求tag
     * @param methodEnum      http请求方式
     * @param path            请求路径
     * @param httpParams      请求参数
     * @param httpHeaders     请求头
     * @param responseType    返回值类型
     * @param <T>             返回值类型
     * @return observable
     */
    public static <T> Observable<T> requestWithHeaders(Context context, String tag, HttpMethod methodEnum, String path,
                                                       final Type responseType, HttpParams httpParams, HttpHeaders httpHeaders) {
        // Passes a null responseClass, so the converter is built from responseType, or from
        // neither if that is also null.
        return requestTyped(context, tag, methodEnum, path, responseType, null, httpParams, httpHeaders);
    }

    /**
     * 发起 http 请求
     *
     * @param tag             请求tag
     * @param methodEnum      http请求方式
     * @param path            请求路径
     * @param <T>             返回值类型
     * @param responseType    返回值类型
     * @param responseClass   返回值类型为Class, 如果responseClass和responseType都为空则默认使用泛型
     * @param httpParams      请求参数
     * @param httpHeaders     请求头
     * @return observable
     */
    public static <T> Observable<T> requestTyped(Context context, String tag, HttpMethod methodEnum, String path,
                                                 final Type responseType, final Class<T> responseClass, HttpParams
                                                         httpParams, HttpHeaders httpHeaders) {
        // Builds the request, adds the shared headers and params, picks the body converter and
        // wraps the result as an Observable.
        Request<T, ? extends Request> request = null;

        if (methodEnum == HttpMethod.GET) {
            request = MMCHttp.get(path);
        } else if (methodEnum == HttpMethod.POST) {
            request = MMCHttp.post(path);
        } else if (methodEnum == HttpMethod.PUT) {
            request = MMCHttp.put(path);
        } else if (methodEnum == HttpMethod.DELETE) {
            request = MMCHttp.delete(path);
        } else if (methodEnum == HttpMethod.HEAD) {
            request = MMCHttp.head(path);
        } else if (methodEnum == HttpMethod.PATCH) {
            request = MMCHttp.patch(path);
        } else if (methodEnum == HttpMethod.OPTIONS) {
            request = MMCHttp.options(path);
        } else if (methodEnum == HttpMethod.TRACE) {
            request = MMCHttp.trace(path);
        } else {
            request = MMCHttp.get(path);
        }

        // The tag lets requests be grouped by the value the caller passes.
        request.tag(tag);

        // Null params and headers are replaced with empty ones so HttpConfig always has objects to
        // add to.
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        if (httpHeaders == null) {
            httpHeaders = new HttpHeaders();
        }

        // Runs before the headers and params are handed to the request, so whatever it adds is
        // sent. It also gets the path and method.
        HttpConfig.applyHeadersAndParams(context, httpParams, httpHeaders, path, methodEnum);
        request.headers(httpHeaders);
        request.params(httpParams);

        // responseType wins over responseClass. With neither, the no-argument ModelConvert is
        // used.
        if (responseType != null) {
            request.converter(new ModelConvert<T>(responseType));
        } else if (responseClass != null) {
            request.converter(new ModelConvert<T>(responseClass));
        } else {
            request.converter(new ModelConvert<T>());
        }

        // ObservableBody emits only the converted body.
        return request.adapt(new ObservableBody<T>());
    }

    public static <T> Observable<T> request(Context context, String tag, HttpMethod methodEnum, String path,
                                            final Type responseType, HttpParams httpParams) {
        return requestWithParams(context, tag, methodEnum, path, responseType, httpParams);
    }

    public static <T> Observable<T> requestWithoutParams(Context context, String tag, HttpMethod methodEnum, String path,
                                                         final Type responseType) {
        return request(context, tag, methodEnum, path, responseType);
    }
}
