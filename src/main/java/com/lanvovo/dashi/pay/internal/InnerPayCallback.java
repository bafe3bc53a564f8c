package com.lanvovo.dashi.pay.internal;

/**
 * <p>Desc 内部回调</p>
 */
public interface InnerPayCallback {

    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失败
     */
    void onFail();

    /**
     * 取消
     */
    void onCancel();

}
