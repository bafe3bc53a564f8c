/*
 * A SendMsgModel that also carries the PayServerOrderMsg of a bought service in the field order.
 * Its inherited fields come from SendMsgModel unchanged.
 */
package com.lanvovo.dashi.answer.consult.model.response;

import com.lanvovo.dashi.answer.consult.model.response.msg.PayServerOrderMsg;

/**
 * @desc 购买付费服务之后，成功后，推送的信息
 */
public class PayServerOrderMsgModel extends SendMsgModel {

    /**
     * Fixed so that serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = -6501981446842381813L;

    private PayServerOrderMsg order;

    public PayServerOrderMsg getOrder() {
        return order;
    }

    public void setOrder(PayServerOrderMsg order) {
        this.order = order;
    }
}
