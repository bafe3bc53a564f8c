/*
 * Holds a reward money amount, read-only through getMoney.
 */
package com.lanvovo.dashi.answer.reward.model;

public class UserRewardMoneyModel {
    public double getMoney() {
        return money;
    }

    private double money;
}
