package oms.mmc.pay.gmpay;

/**
 * A store purchase: product id, the app's payload, and the store's order id and token.
 */
public class Purchase {

    public String sku;
    public String developerPayload;
    public String orderId;
    public String token;

    public Purchase(String sku, String developerPayload, String orderId, String token) {
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.orderId = orderId;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase{sku='" + sku + "', orderId='" + orderId + "'}";
    }
}
