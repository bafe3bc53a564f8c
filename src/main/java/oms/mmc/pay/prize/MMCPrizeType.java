package oms.mmc.pay.prize;

/**
 * The kind of a coupon, told by its rule id: 1 web coupons, 2-3 shop coupons, 4-7 app coupons;
 * 0 for any other id.
 */
public class MMCPrizeType {

    private final int type;

    private MMCPrizeType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static MMCPrizeType fromPrizeRuleId(String prizeRuleId) {
        int type = 0;
        try {
            type = Integer.parseInt(prizeRuleId == null ? "" : prizeRuleId.trim());
        } catch (NumberFormatException ignored) {
        }
        return new MMCPrizeType(type >= 1 && type <= 7 ? type : 0);
    }
}
