package com.lanvovo.dashi.pay.internal;

/**
 * Tells the pay-way rows whether the user is SVIP (they then use the SVIP radio art).
 */
public interface SvipChecker {
    boolean isSvip();
}
