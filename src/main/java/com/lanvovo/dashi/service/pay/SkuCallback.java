package com.lanvovo.dashi.service.pay;

/**
 * Result of a Google Play product query.
 */
public interface SkuCallback {
}
