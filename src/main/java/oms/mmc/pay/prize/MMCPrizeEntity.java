/*
 * Holds one coupon's data. Getters exist for id, rule id, name, status, prize status, num and
 * overtime, which the list adapter reads. Code, link, product id, extra and the two limits have
 * setters only, and only toString reads them. A static helper turns a discount number into the
 * digits shown before "折".
 */
package oms.mmc.pay.prize;

/**
 * 优惠券实体
 */
public class MMCPrizeEntity {

	private String prizeId; //优惠券id
	private String prizeRuleId; //优惠券规则id（用于区分类型）
	private String prizeName; //优惠券名称
	private String prizeStatus; //产品状态
	/**
	 * Held as a string of seconds, which the adapter parses into a date.
	 */
	private String overtime;//限制时间
	/**
	 * Which meaning applies is chosen by the reader: the adapter treats it as a count when
	 * prizeStatus is "1" and non-zero, and as a discount otherwise.
	 */
	private float num;//商品件数/商品折扣/优惠券金额
	/**
	 * The adapter also handles 4, which means waiting for activation.
	 */
	private int status;//优惠券使用状态 0:未使用 1:已使用 2:使用中 3:已过期
	private String code;//优惠代码
	private int totalLimit;//限制数量
	private int currentLimit;//当前数量
	private String curl;//跳转地址
	private String productIdAndroid;//跳转后的产品id
	private String extra;//商品活动

	public String getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(String mPrizeId) {
		this.prizeId = mPrizeId;
	}

	public String getPrizeRuleId() {
		return prizeRuleId;
	}

	public void setPrizeRuleId(String mPrizeRuleId) {
		this.prizeRuleId = mPrizeRuleId;
	}

	public String getPrizeName() {
		return prizeName;
	}

	public void setPrizeName(String mPrizeName) {
		this.prizeName = mPrizeName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int mStatus) {
		this.status = mStatus;
	}

	public String getPrizeStatus() {
		return prizeStatus;
	}

	public void setPrizeStatus(String prizeStatus) {
		this.prizeStatus = prizeStatus;
	}

	public float getNum() {
		return num;
	}

	public void setNum(float mNum) {
		this.num = mNum;
	}

	public String getOvertime() {
		return overtime;
	}

	public void setOvertime(String mOvertime) {
		this.overtime = mOvertime;
	}


	public void setCode(String mCode) {
		this.code = mCode;
	}

	public void setCurl(String mCurl) {
		this.curl = mCurl;
	}

	public void setProductIdAndroid(String mProductidAndroid) {
		this.productIdAndroid = mProductidAndroid;
	}

	public void setExtra(String mExtra) {
		this.extra = mExtra;
	}

	public void setCurrentLimit(int mCurrentlimit) {
		this.currentLimit = mCurrentlimit;
	}

	public void setTotalLimit(int mTotallimit) {
		this.totalLimit = mTotallimit;
	}

	@Override
	public String toString() {
		return "MMCPrizeEntity{" +
				"prizeid='" + prizeId + '\'' +
				", prizeruleid='" + prizeRuleId + '\'' +
				", prizename='" + prizeName + '\'' +
				", prizestatus='" + status + '\'' +
				", overtime=" + overtime +
				", num=" + num +
				", code='" + code + '\'' +
				", totallimit=" + totalLimit +
				", currentlimit=" + currentLimit +
				", curl='" + curl + '\'' +
				", productid_android='" + productIdAndroid + '\'' +
				", extra='" + extra + '\'' +
				'}';
	}


	/**
	 * 折扣数值转为显示文字，如 80 -> "8"，85 -> "85"
	 */
	public static String formatDiscount(float discount) {
		// temp is the last whole digit: for 75.5 it is 5, so the result is "7" + "5" = "75", and
		// the fraction is dropped.
		int temp = ((int) (discount % 10));
		try {
			// A whole tens value drops its trailing zero, for example 100 gives "10" and 0 gives
			// "0".
			if (temp == 0) {
				return String.valueOf(((int) discount) / 10);
			}
			// A value below 10 keeps a leading zero, for example 5 gives "0" + "5" = "05".
			return String.valueOf((int) (discount / 10)) + String.valueOf(temp);
		} catch (Exception e) {
			return null;
		}
	}
}
