package com.lanvovo.dashi.pay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.pay.BillingCallback;
import com.lanvovo.dashi.service.pay.PayCallback;
import com.lanvovo.dashi.service.pay.PayService;
import com.lanvovo.dashi.service.pay.SkuCallback;

/**
 * The pay service (/pays/main): the wallet and the ingot recharge. Payment by WeChat, Alipay or
 * Google Play goes through their own providers (/wxpay/pays/main, /alipay/pays/main,
 * /billing/pays/main); this one hands those calls on to them.
 */
@Route(path = "/pays/main")
public class PayServiceImpl implements PayService {

    /**
     * Request code of the recharge opened from a call that lacks balance.
     */
    public static final int ACTION_CALL_RECHARGE = 1201;

    private static final String INGOT_RECHARGE = "/pay/ingot_recharge";

    @Override
    public void init(Context context) {
    }

    @Override
    public void routeMyWallet() {
        ARouter.getInstance().build(INGOT_RECHARGE).navigation();
    }

    @Override
    public void rechargeCoinLive(boolean startLoveLesson, String payParamToken) {
        ARouter.getInstance().build(INGOT_RECHARGE)
                .withBoolean("start_love_lesson", startLoveLesson)
                .withString("pay_param_token", payParamToken)
                .navigation();
    }

    @Override
    public void wxpayH5(Activity activity, String wxPayData, PayCallback payCallback) {
        PayService provider = provider("/wxpay/pays/main");
        if (provider != null) {
            provider.wxpayH5(activity, wxPayData, payCallback);
        }
    }

    @Override
    public void wxpay(Activity activity, String wxPayData, PayCallback payCallback) {
        PayService provider = provider("/wxpay/pays/main");
        if (provider != null) {
            provider.wxpay(activity, wxPayData, payCallback);
        }
    }

    @Override
    public void setupWxPayFinish() {
        PayService provider = provider("/wxpay/pays/main");
        if (provider != null) {
            provider.setupWxPayFinish();
        }
    }

    @Override
    public boolean isInstallWeixin(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void alipay(Activity activity, String data, PayCallback payCallback) {
        PayService provider = provider("/alipay/pays/main");
        if (provider != null) {
            provider.alipay(activity, data, payCallback);
        }
    }

    @Override
    public void initGooglePay(Context context) {
        PayService provider = provider("/billing/pays/main");
        if (provider != null) {
            provider.initGooglePay(context);
        }
    }

    @Override
    public void checkClient(LifecycleOwner lifecycleOwner) {
        PayService provider = provider("/billing/pays/main");
        if (provider != null) {
            provider.checkClient(lifecycleOwner);
        }
    }

    @Override
    public void querySkuDetailsAsync(String goodsId, SkuCallback skuCallback) {
        PayService provider = provider("/billing/pays/main");
        if (provider != null) {
            provider.querySkuDetailsAsync(goodsId, skuCallback);
        }
    }

    @Override
    public void launchBillingFlow(FragmentActivity activity, LifecycleOwner lifecycleOwner, String jsonSkuDetails, String orderId, BillingCallback billingCallback) {
        PayService provider = provider("/billing/pays/main");
        if (provider != null) {
            provider.launchBillingFlow(activity, lifecycleOwner, jsonSkuDetails, orderId, billingCallback);
        }
    }

    /**
     * The provider of a pay kind, or null when the app has none.
     */
    private PayService provider(String path) {
        Object service = ARouter.getInstance().build(path).navigation();
        return service instanceof PayService && service != this ? (PayService) service : null;
    }
}
