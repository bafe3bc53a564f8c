package com.lanvovo.dashi.pay.internal.ingot;

/**
 * Which given ingots (coupons) a list shows: those about to expire (still usable), used ones and
 * expired ones.
 */
public enum GivenIngotEnum {
    WILL_OVER_TIME,
    USED,
    OVER_TIME
}
