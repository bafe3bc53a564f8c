package com.lanvovo.dashi.consultservice.code;

/**
 * Kinds of ingot (coin) records: recharges, spending, and ingots given to the user.
 */
public enum CoinRecordEnum {
    RECHARGE,
    CONSUME,
    GIVING
}
