package com.velviria.base.http.okhttp;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's network stack over OkHttp: each Volley request becomes one OkHttp call, with the
 * request's own timeout, headers and body.
 */
public class OkHttp3Stack extends BaseHttpStack {

    private final OkHttpClient client;

    public OkHttp3Stack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeout = request.getTimeoutMs();
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        setMethod(builder, request);

        Response response = callClient.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++) {
            responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody body = response.body();
        if (body == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        InputStream content = body.byteStream();
        return new HttpResponse(response.code(), responseHeaders, (int) body.contentLength(), content);
    }

    private static RequestBody bodyOf(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (body == null) {
            body = new byte[0];
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    @SuppressWarnings("deprecation")
    private static void setMethod(okhttp3.Request.Builder builder, Request<?> request) throws AuthFailureError {
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getBodyContentType()), postBody));
                } else {
                    builder.get();
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete(bodyOf(request));
                break;
            case Request.Method.POST:
                builder.post(bodyOf(request));
                break;
            case Request.Method.PUT:
                builder.put(bodyOf(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(bodyOf(request));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }
}
