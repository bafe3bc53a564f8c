/*
 * Fetches a JSON parameter document from a remote endpoint with OkGo and stores the raw response
 * body under one StorageHelper key. getParam and getBooleanParam parse that stored string again on
 * every call, so they return defaults until some fetch, in this run or an earlier one, has
 * succeeded. The singleton is created lazily with double-checked locking.
 */
package com.talvavan.lingjidashi.base.lib.config;

import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.base.StorageHelper;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineConfig {

    private static final String PREF_NAME = "lingji_dashi_online";

    /**
     * volatile is what lets the double-checked locking publish a fully constructed instance to
     * other threads.
     */
    private static volatile OnlineConfig instance;

    public static OnlineConfig getInstance() {
        if (instance == null) {
            synchronized (OnlineConfig.class) {
                if (instance == null) {
                    instance = new OnlineConfig();
                }
            }
        }
        return instance;
    }

    private OnlineConfig() {
    }

    /**
     * 获取云控参数
     * 加缓存，掉一次接口半小时内不再掉
     */
    public void fetchParams() {
        String url = ApiHost.resolve("https://generalapi.example/app/parameter?appid="
                + ConstantsHolder.getAppInfo().getAppId());
        // The URL also serves as the cache key; the cache time is 1000 * 60 * 30 = 1,800,000 ms,
        // i.e. 30 minutes.
        OkGo.<String>get(url)
                .cacheMode(CacheMode.LING_JI_CACHE)
                .cacheTime(1000 * 60 * 30)
                .cacheKey(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // Skipping an empty body keeps the previously stored parameters instead of
                        // overwriting them.
                        if (TextUtils.isEmpty(body)) {
                            return;
                        }
                        String message = "存储在线参数:" + body;
                        StorageHelper.put(PREF_NAME, body);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    public String getCachedParams() {
        return StorageHelper.get(PREF_NAME, "");
    }

    /**
     * Returns the key's value as a string; an empty store, invalid JSON or a missing key yield
     * defaultValue. Example: stored {"a":1}, getParam("a", "x") gives "1".
     */
    public String getParam(String key, String defaultValue) {
        String params = StorageHelper.get(PREF_NAME, defaultValue);
        if (TextUtils.isEmpty(params)) {
            return defaultValue;
        }
        try {
            JSONObject jo = new JSONObject(params);
            if (jo.has(key)) {
                return jo.getString(key);
            }

        } catch (JSONException e) {
            return defaultValue;
        }
        return defaultValue;
    }

    public boolean getBooleanParam(String key, boolean defaultValue) {
        boolean enable = defaultValue;
        try {
            // The key's value must itself parse as a JSON object holding a boolean "enable", e.g.
            // {"f":{"enable":true}} gives true for key "f"; a missing key gives "", which fails to
            // parse and leaves defaultValue.
            String s = OnlineConfig.getInstance().getParam(key, "");
            JSONObject obj = new JSONObject(s);
            enable = obj.getBoolean("enable");
        } catch (Exception ignored) {
        }
        return enable;
    }
}
