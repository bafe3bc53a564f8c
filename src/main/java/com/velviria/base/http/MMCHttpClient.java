/*
 * Wraps one Volley RequestQueue, using an OkHttp transport, behind a lazily created process-wide
 * instance. HttpRequest descriptions are turned into string requests: enqueue and enqueueRequest
 * run them asynchronously and report through an HttpListener, while executeSync blocks on a
 * RequestFuture until a result arrives or the timeout passes. Every path goes through addToQueue,
 * which attaches the optional tag that cancelAll later uses to drop matching requests.
 */
package com.velviria.base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.velviria.base.http.okhttp.OkHttp3Stack;
import com.velviria.base.http.request.StringRequest;
import com.velviria.base.http.request.SyncStringRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MMCHttpClient {

    private final Context appContext;

    private final RequestQueue requestQueue;

    private Handler mainHandler;

    private static MMCHttpClient instance;

    private static final int[] EMPTY_INT_ARRAY = new int[0];

    /**
     * Keeps only the application context, so the singleton does not hold on to the caller's
     * context.
     */
    private MMCHttpClient(Context context) {
        appContext = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        requestQueue = Volley.newRequestQueue(appContext, new OkHttp3Stack(new OkHttpClient()));
    }

    public static MMCHttpClient getInstance(Context context) {
        // Checked again inside the lock so two threads racing here still create one instance; the
        // context passed on any later call is ignored.
        if (instance == null) {
            synchronized (EMPTY_INT_ARRAY) {
                if (instance == null) {
                    instance = new MMCHttpClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * 以同步方式执行请求对象
     *
     * @param request 将要执行的HTTP请求对象
     * @return 执行请求后的返回结果。返回结果可能为null
     */
    public String executeSync(HttpRequest request, Object requestTag) {
        RequestFuture<String> futureRequest = RequestFuture.newFuture();
        // The wait is bounded by the retry policy's current timeout, 20000 ms by default.
        int timeout = request.getRetryPolicy().getCurrentTimeout();
        SyncStringRequest syncRequest = new SyncStringRequest(request, futureRequest);
        addToQueue(syncRequest, requestTag);
        try {
            // Blocks the calling thread; on timeout, interruption or a request error the exception
            // is printed and null is returned.
            return futureRequest.get(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 添加一个HTTP请求对象以接收数据为字符串的方式请求返回值
     *
     * @param request  添加的请求对象，带一定的请求参数
     * @param listener 请求后的回调监听对象
     */
    public void enqueue(HttpRequest request, HttpListener<String> listener) {
        StringRequest stringRequest = new StringRequest(request, listener);
        addToQueue(stringRequest, null);
    }

    /**
     * 添加一个HTTP请求对象以接收数据为字符串的方式请求返回值
     *
     * @param request  添加的请求对象，带一定的请求参数
     * @param listener 请求后的回调监听对象
     * @param tag 设置请求对象的tag
     */
    public Request enqueueRequest(HttpRequest request, HttpListener<String> listener, Object tag) {
        StringRequest stringRequest = new StringRequest(request, listener);
        addToQueue(stringRequest, tag);
        // Returned so the caller can cancel this single request directly.
        return stringRequest;
    }

    /**
     * 添加请求对象
     */
    public void addToQueue(Request request, Object requestTag) {
        // A null tag leaves the request untagged, so cancelAll(tag) cannot reach it.
        if (requestTag != null) {
            request.setTag(requestTag);
        }
        requestQueue.add(request);
    }


    /**
     * 取消标记下的所有请求
     */
    public void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }
}
