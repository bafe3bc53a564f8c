package com.lanvovo.dashi.consultservice.code;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.pay.PayResultInfo;

/**
 * <p>Desc 支付参数: 订单Id 和支付类型, 以及支付页展示的内容(服务卡片, 问题, 打赏礼物)</p>
 * 类型: 1、2、7 问题, 3 服务卡片(有 lid 为直播间), 5 充值, 6 打赏礼物
 */
public class PayParams extends com.lanvovo.dashi.pay.PayParams {

    private static final long serialVersionUID = -2270263458154711203L;

    private int type;
    private boolean recharge;
    private String teacherUid;
    private String source;
    private String lid;
    private boolean free;
    private String wxPayData;
    private String alipayData;
    private boolean largePay;
    private String largeUrl;
    private boolean hasPreSales;
    private String preSalesImage;
    private IMServerCardModel serverCardParams;
    private QuestionParams questionParams;
    private IMUserRewardCoinModel rewardParams;

    public PayParams(String orderId, int type) {
        super(orderId);
        this.type = type;
    }

    public static PayParams genPayParams(String orderId, int type) {
        return new PayParams(orderId, type);
    }

    public static PayParams genPayParams(String orderId, int type, boolean recharge, String teacherUid) {
        PayParams params = new PayParams(orderId, type);
        params.recharge = recharge;
        params.teacherUid = teacherUid;
        return params;
    }

    public int getType() {
        return type;
    }

    public boolean isRecharge() {
        return recharge;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public PayParams setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
        return this;
    }

    public String getSource() {
        return source;
    }

    public PayParams setSource(String source) {
        this.source = source;
        return this;
    }

    public String getLid() {
        return lid;
    }

    public PayParams setLid(String lid) {
        this.lid = lid;
        return this;
    }

    public boolean isFree() {
        return free;
    }

    public PayParams setFree(boolean free) {
        this.free = free;
        return this;
    }

    public String getWxPayData() {
        return wxPayData;
    }

    public PayParams setWxPayData(String wxPayData) {
        this.wxPayData = wxPayData;
        return this;
    }

    public String getAlipayData() {
        return alipayData;
    }

    public PayParams setAlipayData(String alipayData) {
        this.alipayData = alipayData;
        return this;
    }

    public boolean isLargePay() {
        return largePay;
    }

    public PayParams setLargePay(boolean largePay) {
        this.largePay = largePay;
        return this;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public PayParams setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
        return this;
    }

    public boolean isHasPreSales() {
        return hasPreSales;
    }

    public PayParams setHasPreSales(boolean hasPreSales) {
        this.hasPreSales = hasPreSales;
        return this;
    }

    public String getPreSalesImage() {
        return preSalesImage;
    }

    public PayParams setPreSalesImage(String preSalesImage) {
        this.preSalesImage = preSalesImage;
        return this;
    }

    public IMServerCardModel getServerCardParams() {
        return serverCardParams;
    }

    public PayParams setServerCardParams(IMServerCardModel serverCardParams) {
        this.serverCardParams = serverCardParams;
        return this;
    }

    public QuestionParams getQuestionParams() {
        return questionParams;
    }

    public PayParams setQuestionParams(QuestionParams questionParams) {
        this.questionParams = questionParams;
        return this;
    }

    public IMUserRewardCoinModel getRewardParams() {
        return rewardParams;
    }

    public PayParams setRewardParams(IMUserRewardCoinModel rewardParams) {
        this.rewardParams = rewardParams;
        return this;
    }

    /**
     * 支付结果(handleResult 收到的结果, 与 IPayResult 相同)
     */
    public interface PayResultCallback extends IPayResult {

        void onResult(PayResultInfo payResultInfo);

        @Override
        default void onPayResult(PayResultInfo result) {
            onResult(result);
        }
    }
}
