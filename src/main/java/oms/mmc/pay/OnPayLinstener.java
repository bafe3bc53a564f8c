package oms.mmc.pay;

/**
 * Result of a store purchase, by product id (sku).
 */
public interface OnPayLinstener {

    void onPaySuccess(String sku);

    /**
     * @param code the store's response code as text, or null
     */
    void onPayFailure(String sku, String code);

    void onPayCancel(String sku);

    /**
     * The store finished its work (purchase or restore), whatever the outcome.
     */
    void onPayFinished();
}
