/*
 * Starts a payment either through the Alipay SDK or by opening a charge URL, and reports the
 * outcome through an InnerPayCallback. startAliPay extracts the order string from a nested JSON
 * reply, runs the SDK's blocking payV2 on a new thread, and posts the result map to a Handler that
 * picks onSuccess, onCancel or onFail. openChargeUrl opens the reply's charge_url externally and
 * reports only failures. Each startAliPay call replaces the shared callback field that the Handler
 * reads.
 */
package com.lanvovo.dashi.pay.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import oms.mmc.util.L;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Desc 支付Helper</p>
 */
public class PayHelper {
    /**
     * 回调
     */
    private InnerPayCallback callback;


    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the PayHelper; only what 1, carrying the SDK result map in obj, is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" maps to onSuccess and "6001" to onCancel; anything else,
                    // including a null status from a map without that key, maps to onFail.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 成功
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 取消
                        if (callback != null) {
                            callback.onCancel();
                        }
                    } else {
                        // 失败
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                    break;
                }
                default:
            }
        }
    };

    /**
     * 进行支付宝支付
     *
     * @param backJson 返回的数据
     */
    public void startAliPay(final Activity activity, String backJson, InnerPayCallback callback) {
        this.callback = callback;
        if (TextUtils.isEmpty(backJson)) {
            if (callback != null)
                callback.onFail();
            return;
        }

        try {
            JSONObject obj = new JSONObject(backJson);
            // 取出  parameters 的数据
            String m = obj.getString("parameters");

            JSONObject objID = new JSONObject(m);
            final String payInfo = objID.getString("string");
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    // payV2 blocks until the payment flow ends, which is why this runs on its own
                    // thread.
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    L.log("msp result", result.toString());
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null)
                callback.onFail();
        }
    }

    /**
     * 打开支付链接
     *
     * @param activity 用于启动页面
     * @param backJson 返回的数据
     */
    public void openChargeUrl(Activity activity, String backJson, InnerPayCallback callback) {
        try {
            if (TextUtils.isEmpty(backJson)) {
                if (callback != null)
                    callback.onFail();
                return;
            }
            JSONObject obj = new JSONObject(backJson);
            // A missing charge_url, bad JSON or no app able to view the URI all reach the catch
            // and call onFail; a successful launch calls nothing.
            String url = obj.getString("charge_url");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null)
                callback.onFail();
        }
    }

}
