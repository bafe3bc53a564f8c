// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven), over OkHttp 3 (served): runs a request through
// OkHttp, answering from the cache when the request's cache mode allows, converting the body with
// the request's converter and, for execute(Callback), telling the callback on the main thread.
package com.lzy.okgo.adapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Calendar;

public class CacheCall<T> implements Call<T> {
    private final Request<T, ? extends Request> request;
    private volatile boolean canceled;
    private boolean executed;
    private okhttp3.Call rawCall;

    public CacheCall(Request<T, ? extends Request> request) {
        this.request = request;
    }

    @SuppressWarnings("unchecked")
    private Response<T> fromCache() {
        CacheMode mode = request.getCacheMode();
        if (mode == null || mode == CacheMode.NO_CACHE || mode == CacheMode.DEFAULT || request.getCacheKey() == null) {
            return null;
        }
        CacheEntity<T> entity = (CacheEntity<T>) CacheManager.getInstance().get(request.getCacheKey());
        if (entity == null) {
            return null;
        }
        if (entity.getLocalExpire() > 0 && entity.getLocalExpire() < System.currentTimeMillis()) {
            CacheManager.getInstance().remove(request.getCacheKey());
            return null;
        }
        return Response.success(true, entity.getData(), null, null);
    }

    private void saveCache(T body) {
        CacheMode mode = request.getCacheMode();
        if (mode == null || mode == CacheMode.NO_CACHE || mode == CacheMode.DEFAULT || request.getCacheKey() == null || body == null) {
            return;
        }
        long now = System.currentTimeMillis();
        long expire = 0;
        if (mode == CacheMode.VALID_FOR_TODAY) {
            Calendar end = Calendar.getInstance();
            end.set(Calendar.HOUR_OF_DAY, 0);
            end.set(Calendar.MINUTE, 0);
            end.set(Calendar.SECOND, 0);
            end.set(Calendar.MILLISECOND, 0);
            end.add(Calendar.DAY_OF_MONTH, (int) Math.max(1, request.getCacheTime()));
            expire = end.getTimeInMillis();
        } else if (request.getCacheTime() > 0) {
            expire = now + request.getCacheTime();
        }
        CacheEntity<T> entity = new CacheEntity<>();
        entity.setData(body);
        entity.setLocalExpire(expire);
        CacheManager.getInstance().replace(request.getCacheKey(), entity);
    }

    private Response<T> network() {
        okhttp3.Response raw = null;
        try {
            rawCall = request.getRawCall();
            if (canceled) {
                rawCall.cancel();
            }
            raw = rawCall.execute();
            if (!raw.isSuccessful()) {
                throw new java.io.IOException("HTTP " + raw.code() + " " + raw.message());
            }
            Converter<T> converter = request.getConverter();
            T body = converter.convertResponse(raw);
            saveCache(body);
            return Response.success(false, body, rawCall, raw);
        } catch (Throwable t) {
            return Response.error(false, rawCall, raw, t);
        }
    }

    private boolean cacheAnswers() {
        CacheMode mode = request.getCacheMode();
        return mode == CacheMode.IF_NONE_CACHE_REQUEST || mode == CacheMode.VALID_FOR_TODAY || mode == CacheMode.LING_JI_CACHE;
    }

    @Override
    public Response<T> execute() {
        executed = true;
        if (cacheAnswers()) {
            Response<T> cached = fromCache();
            if (cached != null) {
                return cached;
            }
        }
        Response<T> response = network();
        if (!response.isSuccessful() && request.getCacheMode() == CacheMode.REQUEST_FAILED_READ_CACHE) {
            Response<T> cached = fromCache();
            if (cached != null) {
                return cached;
            }
        }
        return response;
    }

    @Override
    public void execute(final Callback<T> callback) {
        executed = true;
        if (request.getConverter() == null) {
            request.converter(callback);
        }
        final android.os.Handler main = OkGo.getInstance().getDelivery();
        main.post(() -> callback.onStart(request));
        OkGo.getInstance().getExecutor().execute(() -> {
            if (cacheAnswers() || request.getCacheMode() == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                final Response<T> cached = fromCache();
                if (cached != null) {
                    main.post(() -> callback.onCacheSuccess(cached));
                    if (request.getCacheMode() != CacheMode.FIRST_CACHE_THEN_REQUEST) {
                        main.post(callback::onFinish);
                        return;
                    }
                }
            }
            Response<T> response = network();
            if (!response.isSuccessful() && request.getCacheMode() == CacheMode.REQUEST_FAILED_READ_CACHE) {
                final Response<T> cached = fromCache();
                if (cached != null) {
                    main.post(() -> callback.onCacheSuccess(cached));
                    main.post(callback::onFinish);
                    return;
                }
            }
            final Response<T> result = response;
            main.post(() -> {
                if (canceled) {
                    return;
                }
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            });
        });
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
        if (rawCall != null) {
            rawCall.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled || rawCall != null && rawCall.isCanceled();
    }

    @Override
    public Call<T> clone() {
        return new CacheCall<>(request);
    }

    @Override
    public Request getRequest() {
        return request;
    }
}
