package com.lanvovo.dashi.service.pay;

/**
 * Result of a Google Play purchase.
 */
public interface BillingCallback {
}
