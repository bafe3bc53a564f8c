package com.melterio.livesdk.http;

/**
 * 接口的统一返回：code 为 200 表示成功（与 App 的接口一致），msg 为提示，data 为数据。
 */
public class HttpModel<T> {
    private int code;
    private String msg;
    private T data;

    public HttpModel() {
    }

    public HttpModel(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
