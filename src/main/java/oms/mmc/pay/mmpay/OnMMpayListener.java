package oms.mmc.pay.mmpay;

/**
 * Result of a carrier billing order, by order id.
 */
public interface OnMMpayListener {

    void onSuccess(String orderId, String payCode);

    /**
     * @param code the billing SDK's code as text, or null
     */
    void onFailure(String orderId, String code);
}
