package com.talvavan.lingjidashi.base.lib.httpcallback;

import java.io.Serializable;

/**
 * The envelope every API answer comes in: a code (200 means success), a message for the user and
 * the data.
 */
public class HttpModel<T> implements Serializable {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    /**
     * True when the request succeeded and carried data.
     */
    public static boolean dataSuccess(HttpModel<?> model) {
        return model != null && model.isSuccess() && model.getData() != null;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean success() {
        return isSuccess();
    }

    public boolean isMsgNull() {
        return msg == null || msg.isEmpty();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HttpModel{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
