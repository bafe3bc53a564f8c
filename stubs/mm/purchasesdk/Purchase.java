// Stand-in for the China Mobile MM purchase SDK's Purchase (mm.purchasesdk, a vendor jar not served
// by Maven) - plain stand-in: there is no store to pay in, so every order answers unpaid.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
    /** The code an order ends with when it was not paid. */
    public static final String BILL_NOT_PAID = "-1";

    private static final Purchase INSTANCE = new Purchase();

    public static Purchase getInstance() {
        return INSTANCE;
    }

    public void order(Context context, String paycode, int orderCount, String tradeId, boolean needPaycodeToast,
                      OnPurchaseListener listener) {
        if (listener != null) {
            listener.onBillingFinish(BILL_NOT_PAID, null);
        }
    }
}
