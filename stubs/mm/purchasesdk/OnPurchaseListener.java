// Stand-in for the China Mobile MM purchase SDK's OnPurchaseListener (mm.purchasesdk, a vendor jar
// not served by Maven) - plain stand-in: told how a purchase ended.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    default void onInitFinish(String code) {
    }

    default void onBillingFinish(String code, HashMap<?, ?> result) {
    }
}
