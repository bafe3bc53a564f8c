/*
 * Request body that binds an order id to a payment type. Gson writes orderId under the key
 * order_id and payType under its field name.
 */
package com.lanvovo.dashi.answer.consult.model.request;

import com.google.gson.annotations.SerializedName;

public class BindPayOrderModel {

    @SerializedName("order_id")
    private String orderId;

    private int payType;

    public BindPayOrderModel(String orderId, int payType) {
        this.orderId = orderId;
        this.payType = payType;
    }

}
