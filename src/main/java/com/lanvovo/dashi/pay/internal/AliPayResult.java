/*
 * Picks the resultStatus, result and memo entries out of the Alipay SDK's result map; other keys
 * are ignored, and a null map leaves all three fields null.
 */
package com.lanvovo.dashi.pay.internal;

import android.text.TextUtils;

import java.util.Map;

/**
 * <p>Desc 支付宝支付结果</p>
 */
public class AliPayResult {
    private String resultStatus;
    private String memo;
    private String result;

    public AliPayResult(Map<String, String> map) {
        if (map == null) {
            return;
        }
        // TextUtils.equals also accepts a null key, which simply matches none of the three names.
        for (String key : map.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = map.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = map.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = map.get(key);
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
