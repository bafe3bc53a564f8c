package oms.mmc.pay.gmpay;

import oms.mmc.pay.OnPayLinstener;

/**
 * A pay listener that also wants the store's details of a successful purchase.
 */
public interface OnGmpayListener extends OnPayLinstener {

    void onGMPaySuccess(String sku, String payload, String token, String googleOrderId);
}
