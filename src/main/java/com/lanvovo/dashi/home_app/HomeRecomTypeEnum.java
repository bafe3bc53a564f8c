/*
 * Names the kinds of home recommendation items and their string keys.
 */
package com.lanvovo.dashi.home_app;

public enum HomeRecomTypeEnum {
    LIVE("live"), BANNER("banner"), FM_AUDIO("fm_audio"), TOPIC("topic");

    private final String type;

    HomeRecomTypeEnum(String type) {
        this.type = type;
    }

    /**
     * Compares the argument with each constant's key in order, so "live" gives 0, "fm_audio" gives
     * 2 and any unknown string gives 4. A null argument throws because equals is called on it.
     */
    public static int getType(String type) {
        if (type.equals(LIVE.type)) {
            return 0;
        } else if (type.equals(BANNER.type)) {
            return 1;
        } else if (type.equals(FM_AUDIO.type)) {
            return 2;
        } else if (type.equals(TOPIC.type)) {
            return 3;
        } else {
            return 4;
        }
    }
}
