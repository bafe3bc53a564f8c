/*
 * Passes payment results into the inherited version-manager handlers: activity results go to the
 * base handler with this object as the order-result listener, and success, failure and cancel each
 * reach their matching inherited method.
 */
package oms.mmc.web;

import android.content.Intent;
import android.os.Bundle;

import oms.mmc.pay.MMCPayController;
import oms.mmc.versionhelper.BasePayVersionManager;

public class WebPayVersionManager extends BasePayVersionManager implements MMCPayController.OnOrderResult {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The request code is dropped; only the result code and data are passed on.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(resultCode, data, this);
    }

    @Override
    public void onPaySuccess(String payInfo, String orderId, MMCPayController.ServiceContent content) {
        handlePaySuccess(orderId);
    }

    @Override
    public void onPayFailure(String payInfo, String orderId, MMCPayController.ServiceContent content) {
        handlePayFailure();
    }

    @Override
    public void onPayCancel(String payInfo, String orderId, MMCPayController.ServiceContent content) {
        handlePayCancel();
    }
}
