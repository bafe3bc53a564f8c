/*
 * Collects static payment entry points that each take a PayService plus the parameters of one
 * step. The steps cover WeChat and H5 WeChat payment, Alipay, order requests and status queries,
 * and Google billing setup, SKU lookup and purchase flow. Every method body here is empty, so
 * calls return without effect. isInstallWeixin is the only method with a result, and it always
 * returns false. No state is held, so the methods need no particular call order.
 */
package com.lanvovo.dashi.service.pay;

import com.lanvovo.dashi.service.pay.BillingCallback;
import com.lanvovo.dashi.service.pay.SkuCallback;
import com.lanvovo.dashi.service.pay.PayCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * Declared final with only static members, so it is used through the class name and cannot be
 * subclassed.
 */
public final class PayFlowHelper {

    public static void wxpayH5(PayService service, Activity context, String prepayId, PayCallback callback) {
    }

    public static void wxpay(PayService service, Activity context, String prepayId, PayCallback callback) {

    }

    public static void initWxPay(PayService service) {

    }

    public static void setupWxPayFinish(PayService service) {

    }

    public static void releaseWxPay(PayService service) {

    }

    public static void queryPayStatus(PayService service, String orderId) {

    }

    public static void requestOrder(PayService service, String goodsId, String activityId) {

    }

    public static void notifyNoEnough(PayService service, boolean payType, String code) {

    }

    public static void bindLifecycle(PayService service, String orderId, String goodsId, LifecycleOwner lifecycleOwner) {

    }

    public static void querySkuDetailsAsync(PayService service, String goodsId, SkuCallback skuCallback) {

    }

    /**
     * Takes the same arguments as ServiceHelper.launchBillingFlow with the PayService added in
     * front, but does no work with any of them.
     */
    public static void launchBillingFlow(PayService service, FragmentActivity activity, LifecycleOwner lifecycleOwner, String jsonSkuDetails, String orderId, BillingCallback billingCallback) {

    }

    /**
     * Ignores both arguments and answers false, so any caller branching on this result takes the
     * not-installed path.
     */
    public static boolean isInstallWeixin(PayService service, Context context) {
        return false;
    }

    public static void initGooglePay(PayService service, Context context) {

    }

    public static void stopGooglePay(PayService service, Context context) {

    }

    public static void checkPayResult(PayService service, FragmentActivity activity, String orderId) {

    }

    public static void onPayResult(PayService service, FragmentActivity activity, Bundle data) {

    }

    public static void startPayFlow(PayService service, String orderId, String goodsExtra, String wechatPayParams, String alipayParams) {

    }

    public static void payWithAlipay(PayService service, Activity context, String orderInfo, PayCallback callback) {

    }

    public static void checkClient(PayService service, LifecycleOwner lifecycleOwner) {

    }

}
