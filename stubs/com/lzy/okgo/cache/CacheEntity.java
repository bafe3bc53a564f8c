// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven), over OkHttp 3 (served): one cached answer.
package com.lzy.okgo.cache;

import java.io.Serializable;

public class CacheEntity<T> implements Serializable {
    private String key;
    private T data;
    private long localExpire;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getLocalExpire() {
        return localExpire;
    }

    public void setLocalExpire(long localExpire) {
        this.localExpire = localExpire;
    }
}
