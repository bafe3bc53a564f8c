package com.lanvovo.dashi.service.pay;

/**
 * Result of a WeChat / Alipay payment.
 */
public interface PayCallback {
}
