/*
 * Routes business calls to payment and login services that it looks up by path through Router,
 * choosing by AppConfig's isGmLogin flag. In the GM build only the Google billing methods run,
 * while the WeChat, Alipay and shanyan-init methods return at once; outside it the reverse holds.
 * Each public method resolves its service fresh on every call and does nothing when the lookup
 * gives null. No state is kept, so there is no required call order beyond what the services
 * themselves need.
 */
package com.lanvovo.dashi.service.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.LoginUiCallback;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.pay.PayService;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.router.Router;

/**
 * <p>描述：其他业务Service快速初始化工具 </p>
 */
public class ServiceHelper {

    /**
     * H5微信支付
     * @param activity          activity
     * @param wxPayData         微信支付参数
     * @param payCallback       回调
     */
    public static void wxpayH5(Activity activity, String wxPayData, com.lanvovo.dashi.service.pay.PayCallback payCallback) {
        // Runs only outside the overseas (GM) build. The Google billing methods use the
        // opposite check, so each state reaches just one family of payment services.
        if (AppConfig.getInstance().isGmLogin()) {
            return;
        }
        PayService wxpayService = getWxPayService();
        if(wxpayService != null) {
            wxpayService.wxpayH5(activity, wxPayData, payCallback);
        }
    }

    /**
     * 微信支付
     * @param activity          activity
     * @param wxPayData         微信支付参数
     * @param payCallback       回调
     */
    public static void wxpay(Activity activity, String wxPayData, com.lanvovo.dashi.service.pay.PayCallback payCallback) {
        // Same gate as wxpayH5: skipped entirely in the overseas (GM) build.
        if (AppConfig.getInstance().isGmLogin()) {
            return;
        }
        PayService wxpayService = getWxPayService();
        if(wxpayService != null) {
            wxpayService.wxpay(activity, wxPayData, payCallback);
        }
    }

    /**
     * 初始化闪验
     * @param context   context
     */
    public static void shanyanInit(Context context, boolean isAUTHUX){
        // Returning here in the GM build means the lookup below always takes its shanyan route,
        // since it tests the same flag.
        if (AppConfig.getInstance().isGmLogin()) {
            return;
        }
        LoginService loginService = getLoginServiceWithShanyan();
        if(loginService != null) {
            loginService.shanyanInit(context, isAUTHUX);
        }
    }

    /**
     * 支付SDK初始化完成执行，微信支付使用
     */
    public static void setupWxPayFinish() {
        // Same non-GM gate as wxpay, so the WeChat service is only told the pay SDK finished in
        // builds where it is used.
        if (AppConfig.getInstance().isGmLogin()) {
            return;
        }
        PayService wxpayService = getWxPayService();
        if(wxpayService != null) {
            wxpayService.setupWxPayFinish();
        }
    }

    /**
     * google支付商品查询
     *
     * @param goodsId         商品id
     * @param skuCallback     回调
     */
    public static void querySkuDetailsAsync(String goodsId, @NonNull com.lanvovo.dashi.service.pay.SkuCallback skuCallback) {
        // Inverse gate: Google billing calls go ahead only in the overseas (GM) build.
        if (!AppConfig.getInstance().isGmLogin()) {
            return;
        }
        PayService billingService = getBillingService();
        if(billingService != null) {
            billingService.querySkuDetailsAsync(goodsId, skuCallback);
        }
    }

    /**
     * google支付入口
     *
     * @param activity          activity
     * @param lifecycleOwner    lifecycleOwner 生命周期绑定对象
     * @param jsonSkuDetails    商品json
     * @param orderId           订单id
     * @param billingCallback   回调
     */
    public static void launchBillingFlow(FragmentActivity activity, LifecycleOwner lifecycleOwner, String jsonSkuDetails, String orderId, com.lanvovo.dashi.service.pay.BillingCallback billingCallback) {
        // Returns silently outside the GM build, and billingCallback is then never invoked, so
        // callers get no failure signal.
        if (!AppConfig.getInstance().isGmLogin()) {
            return;
        }
        PayService billingService = getBillingService();
        if(billingService != null) {
            billingService.launchBillingFlow(activity, lifecycleOwner, jsonSkuDetails, orderId, billingCallback);
        }
    }

    /**
     * 是否安装微信
     * @param mContext  context
     * @return 是否安装微信
     */
    public static boolean isInstallWeixin(Context mContext) {
        // The two false returns have different causes: here the GM build never asks the WeChat
        // service, while the final one covers a route lookup that gave null.
        if (AppConfig.getInstance().isGmLogin()) {
            return false;
        }
        PayService wxpayService = getWxPayService();
        if(wxpayService != null) {
            return wxpayService.isInstallWeixin(mContext);
        }
        return false;
    }

    /**
     * google支付资源初始化
     * @param context   context
     */
    public static void initGooglePay(Context context) {
        // Billing resources are only initialised in the GM build, matching the gate on the other
        // Google methods.
        if (!AppConfig.getInstance().isGmLogin()) {
            return;
        }
        PayService billingService = getBillingService();
        if(billingService != null) {
            billingService.initGooglePay(context);
        }
    }

    /**
     * 闪验预取号
     */
    public static void goPreLogin(Bundle bundle, LifecycleOwner lifecycleOwner,LoginUiCallback otherLoginUI){
        // Unlike shanyanInit this has no gate, so in the GM build pre-login goes to the plain
        // login service chosen by getLoginServiceWithShanyan.
        LoginService loginService = getLoginServiceWithShanyan();
        if(loginService != null) {
            loginService.goPreLogin(bundle, lifecycleOwner,otherLoginUI);
        }
    }

    /**
     * The cast lets a null lookup result through, which callers check, but throws
     * ClassCastException if the route resolves to something that is not a PayService.
     */
    private static PayService getWxPayService() {
        return (PayService) Router.navigate("/wxpay/pays/main");
    }

    /**
     * 返回一个MineService
     */
    public static MineService getMineService() {
        // Unlike the private getters, this one is public and passes the lookup result straight out
        // with no null check.
        return (MineService) Router.navigate("/mines/main");
    }

    /**
     * 返回一个LoginService（闪验或普通登录）
     */
    private static LoginService getLoginServiceWithShanyan() {
        // Example: with isGmLogin true this resolves /logins/main, otherwise /shanyan/logins/main.
        if (AppConfig.getInstance().isGmLogin()) {
            return (LoginService) Router.navigate("/logins/main");
        } else {
            return (LoginService) Router.navigate("/shanyan/logins/main");
        }
    }

    public static LoginService getLoginService(){
        // Always the plain login route, whatever isGmLogin says.
        return (LoginService) Router.navigate("/logins/main");
    }

    /**
     * 返回一个BillingService
     */
    private static PayService getBillingService() {
        return (PayService) Router.navigate("/billing/pays/main");
    }

    /**
     * 返回一个AlipayService
     */
    private static PayService getAlipayService() {
        return (PayService) Router.navigate("/alipay/pays/main");
    }


    public static void checkClient(LifecycleOwner lifecycleOwner) {
        // The client check happens only in the GM build, like the other billing calls.
        if (!AppConfig.getInstance().isGmLogin()) {
            return;
        }
        PayService billingService = getBillingService();
        if(billingService != null) {
            billingService.checkClient(lifecycleOwner);
        }
    }

    public static void alipay(Activity activity, String data, com.lanvovo.dashi.service.pay.PayCallback payCallback) {
        // WeChat-side gate: Alipay is reachable outside the overseas (GM) build.
        if (AppConfig.getInstance().isGmLogin()) {
            return;
        }
        PayService alipayService = getAlipayService();
        if(alipayService != null) {
            alipayService.alipay(activity, data, payCallback);
        }
    }
}
