/*
 * Serializable result of one payment, pairing one of the SUCCESS, FAIL or CANCEL codes with the
 * order id it belongs to; each factory method fixes the code, so createCancel("A1").getResult()
 * returns CANCEL.
 */
package com.lanvovo.dashi.pay;

import java.io.Serializable;

/**
 * <p>Desc 支付返回结果</p>
 */
public class PayResultInfo implements Serializable {
    /**
     * 成功
     */
    public static final int SUCCESS = 1;
    /**
     * 支付失败
     */
    public static final int FAIL = 2;
    /**
     * 取消
     */
    public static final int CANCEL = 3;

    private static final long serialVersionUID = -143023498228156816L;

    /**
     * 结果代码
     */
    private int mResult;
    /**
     * 订单Id
     */
    private String mOrderId;

    /**
     * Stores the code as given, without checking it against the three constants.
     */
    public PayResultInfo(int result, String orderId) {
        this.mResult = result;
        this.mOrderId = orderId;
    }

    public static PayResultInfo createSuccess(String orderId) {
        return new PayResultInfo(SUCCESS, orderId);
    }


    public static PayResultInfo createFail(String orderId) {
        return new PayResultInfo(FAIL, orderId);
    }


    public static PayResultInfo createCancel(String orderId) {
        return new PayResultInfo(CANCEL, orderId);
    }

    public int getResult() {
        return mResult;
    }

    public String getOrderId() {
        return mOrderId;
    }
}
