/*
 * Checks phone number and verification code input before a login request, showing a toast and
 * returning false on the first failure.
 */
package com.lanvovo.dashi.login.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

/**
 * 验证相关工具类
 */
public class VerifyUtil {
    /**
     * 电话号码验证
     *
     * @param context 上下文
     * @return true 验证通过  false 验证失败
     */
    public static boolean checkPhoneNumber(Context context, String number, boolean isDefaultRegion) {
        // For the default region only an empty value is rejected here; for other regions "00" is
        // rejected as well.
        if (isDefaultRegion ? TextUtils.isEmpty(number) : TextUtils.isEmpty(number) || "00".equals(number)) {
            ToastUtil.showToast(context, R.string.login_number_input_hint);
            return false;
        }
        // The default region needs "1" followed by ten more digits, eleven in all; other regions
        // accept 3 to 17 digits, so "12" fails with a format toast.
        String regex = isDefaultRegion ? "^1[0-9]{10}$" : "^[0-9]{3,17}$";
        if (!number.matches(regex)) {
            ToastUtil.showToast(context, R.string.login_phone_format_error);
            return false;
        }
        return true;
    }

    public static boolean checkVerifyCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(context, R.string.login_code_input_hint);
            return false;
        }
        return true;
    }
}
