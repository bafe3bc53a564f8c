package com.lanvovo.dashi.service.answer;

/**
 * Where an order was placed (the app's pages and live room spots); sent with the order as its
 * source, the lower-case constant name.
 */
public enum OrderSourceEnum {
    LJDS_FWDS,
    LJDS_LSZYFW,
    LJDS_SETMEAL_SERVICE,
    LJDS_ZBDS,
    LJDS_ZBFWKPXD,
    LJDS_ZBFWTCXD,
    LJDS_ZBGWDXD,
    LJDS_ZBJ,
    LJDS_ZBJS,
    LJDS_ZBYG;

    public String getSource() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
