/*
 * Starts a payment from an order_id in JSON passed to MMCOnlinePay, via PayParams. All other
 * behaviour comes from SimJsCallJavaImpl.
 */
package com.lanvovo.dashi.home.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.lanvovo.dashi.pay.PayParams;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import oms.mmc.util.L;
import oms.mmc.web.SimJsCallJavaImpl;
import oms.mmc.web.WebIntentParams;

import org.json.JSONObject;

public class LingjiJsCallBack extends SimJsCallJavaImpl implements LingJiJsCallJavaCallBack {

    public LingjiJsCallBack(Activity activity, Class<?> errorActivity, WebView webView, WebIntentParams webIntentParams) {
        super(activity, errorActivity, webView, webIntentParams);
    }

    @Override
    public void MMCOnlinePay(String json) {
        // Delegates to the two-argument form with a null callback.
        MMCOnlinePay(json, null);
    }

    @Override
    public void MMCOnlinePay(String json, String callback) {
        try {
            JSONObject jsonpayObj = new JSONObject(json);
            // getString throws if order_id is absent, reaching the catch; a present but empty
            // value is stopped by the check below.
            String order_id = jsonpayObj.getString("order_id");
            if (TextUtils.isEmpty(order_id)) {
                ToastUtil.showToast(activity, "参数错误!!!");
                return;
            }
            PayParams payParams = PayParams.genPayParams(order_id);
            PayParams.startPay(activity, payParams);
        } catch (Exception e) {
            e.printStackTrace();
            // The detailed hint shows only when L.isDebug is set; otherwise the failure is silent
            // apart from the trace.
            if (L.isDebug) {
                ToastUtil.showToast(activity, "请传递带有order_id和pay_point的正确的Json");
            }
        }
    }
}
