package com.lanvovo.dashi.service.pay;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.util.List;

/**
 * ARouter pay service: /pays/main (wallet, recharge) and the pay providers /wxpay/pays/main,
 * /alipay/pays/main and /billing/pays/main (Google Play), each answering the calls of its kind.
 */
public interface PayService extends IProvider {

    /**
     * Opens the user's wallet (ingot recharge).
     */
    void routeMyWallet();

    /**
     * Opens the ingot recharge from a live room.
     */
    void rechargeCoinLive(boolean startLoveLesson, String payParamToken);

    void wxpayH5(Activity activity, String wxPayData, PayCallback payCallback);

    void wxpay(Activity activity, String wxPayData, PayCallback payCallback);

    void setupWxPayFinish();

    boolean isInstallWeixin(Context context);

    void alipay(Activity activity, String data, PayCallback payCallback);

    void initGooglePay(Context context);

    void checkClient(LifecycleOwner lifecycleOwner);

    void querySkuDetailsAsync(String goodsId, SkuCallback skuCallback);

    void launchBillingFlow(FragmentActivity activity, LifecycleOwner lifecycleOwner, String jsonSkuDetails, String orderId, BillingCallback billingCallback);

    /**
     * Shows the coupons given for an evaluation; the dialog's button follows the action. By
     * default nothing is shown.
     */
    default void showEvaluateCouponsDialog(Activity activity, List<PrizeModel> coupons, ActionModel action) {
    }
}
