/*
 * Carries an order id into the payment screen and turns that screen's activity result back into a
 * PayResultInfo for the caller. startPay puts this object into an Intent under PAY_PARAMS and
 * starts PayActivity for result with PAY_REQ_CODE. The calling Activity must then pass its
 * onActivityResult arguments to handleResult, which reads a PayResultInfo from RESULT_PARAMS. The
 * listener gets null for a different request code, a non-OK result, a null intent or a missing
 * extra.
 */
package com.lanvovo.dashi.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lanvovo.dashi.pay.internal.PayActivity;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import java.io.Serializable;

/**
 * <p>Desc 支付参数</p>
 */
public class PayParams implements Serializable {

    public static final String PAY_PARAMS = "pay_params";

    public static final int PAY_REQ_CODE = 0x2A6;

    public static final String RESULT_PARAMS = "result_params";

    private static final long serialVersionUID = -13743498649613616L;

    /**
     * 订单Id
     */
    private String orderId;

    public PayParams(String orderId) {
        this.orderId = orderId;
    }

    public static PayParams genPayParams(String orderId) {
        return new PayParams(orderId);
    }

    public static void startPay(Activity context, PayParams data) {
        // An empty or null order id stops here with a toast, so no screen opens and no result will
        // arrive for handleResult.
        if (TextUtils.isEmpty(data.getOrderId())) {
            ToastUtil.showToast(context, "参数错误!!!");
            return;
        }
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(PayParams.PAY_PARAMS, data);

        // Exceptions from starting the screen are printed and swallowed, so startPay does not
        // throw them to its caller.
        try {
            context.startActivityForResult(intent, PayParams.PAY_REQ_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleResult(int requestCode, int resultCode, Intent data, IPayResult result) {

        if (requestCode == PayParams.PAY_REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
            PayResultInfo resultInfo = (PayResultInfo) data.getSerializableExtra(PayParams.RESULT_PARAMS);
            if (resultInfo == null) {
                //失败
                result.onPayResult(null);
            } else {
                //获取结果
                result.onPayResult(resultInfo);
            }
        } else {
            // 失败
            result.onPayResult(null);
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public interface IPayResult {
        /**
         * 支付结果
         *
         * @param result 支付结果
         */
        void onPayResult(PayResultInfo result);
    }
}
