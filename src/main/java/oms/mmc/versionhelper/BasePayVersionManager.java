package oms.mmc.versionhelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import oms.mmc.pay.MMCPayController;

/**
 * Turns the result of a pay screen into success, failure or cancel, and tells the host (the web
 * page's pay bridge) through its OnPayResultListener.
 * The pay screen returns RESULT_OK when paid, RESULT_CANCELED when the user backed out; any other
 * code is a failure. Its data carries "payinfo", "orderid" and the ServiceContent under
 * "servicecontent".
 */
public class BasePayVersionManager {

    public static final String EXTRA_PAY_INFO = "payinfo";
    public static final String EXTRA_ORDER_ID = "orderid";
    public static final String EXTRA_SERVICE_CONTENT = "servicecontent";

    /**
     * What the host does with a pay result.
     */
    public interface OnPayResultListener {
        void onPaySuccess(String orderId);

        void onPayFailure();

        void onPayCancel();
    }

    private OnPayResultListener payResultListener;

    public void setOnPayResultListener(OnPayResultListener listener) {
        this.payResultListener = listener;
    }

    /**
     * The host's onCreate; nothing is restored, a pay result arrives through
     * handleActivityResult.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void handleActivityResult(int resultCode, Intent data, MMCPayController.OnOrderResult result) {
        if (result == null) {
            return;
        }
        String payInfo = data == null ? null : data.getStringExtra(EXTRA_PAY_INFO);
        String orderId = data == null ? null : data.getStringExtra(EXTRA_ORDER_ID);
        MMCPayController.ServiceContent content = data == null ? null
                : (MMCPayController.ServiceContent) data.getSerializableExtra(EXTRA_SERVICE_CONTENT);
        if (resultCode == Activity.RESULT_OK) {
            result.onPaySuccess(payInfo, orderId, content);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            result.onPayCancel(payInfo, orderId, content);
        } else {
            result.onPayFailure(payInfo, orderId, content);
        }
    }

    protected void handlePaySuccess(String orderId) {
        if (payResultListener != null) {
            payResultListener.onPaySuccess(orderId);
        }
    }

    protected void handlePayFailure() {
        if (payResultListener != null) {
            payResultListener.onPayFailure();
        }
    }

    protected void handlePayCancel() {
        if (payResultListener != null) {
            payResultListener.onPayCancel();
        }
    }
}
