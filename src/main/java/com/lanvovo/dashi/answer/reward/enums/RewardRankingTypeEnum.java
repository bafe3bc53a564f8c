package com.lanvovo.dashi.answer.reward.enums;

/**
 * Periods of the reward ranking; the code is the ranking request's type parameter (empty: all time).
 */
public enum RewardRankingTypeEnum {
    ALL(""),
    DAY("day"),
    WEEK("week"),
    MONTH("month");

    private final String code;

    RewardRankingTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
