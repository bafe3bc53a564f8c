package com.lanvovo.dashi.consultservice.model;

import java.io.Serializable;

/**
 * 提交国内订单的返回(调用方只看请求是否成功, 不读其中的字段)
 */
public class InlandTfOrderModel implements Serializable {

    private static final long serialVersionUID = 5308217622049173465L;
}
