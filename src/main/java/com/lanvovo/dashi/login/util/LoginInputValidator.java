/*
 * Static checks for the login form that return whether the input passes and, when showing is
 * allowed, raise a toast saying which input is missing or malformed.
 */
package com.lanvovo.dashi.login.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
/**
 * <p>
 * 描述：登录输入验证
 * </p>
 *
 */
public class LoginInputValidator {
    
    /**
     * 验证账号输入
     *
     * @param context     上下文
     * @param account      账号
     * @param isPhone      是否是手机号
     * @param showToast   是否显示提示
     * @return true验证通过，false验证不通过
     */
    public static boolean validateAccount(Context context, String account, boolean isPhone, boolean showToast) {
        boolean b = TextUtils.isEmpty(account);
        if(!isPhone) {// 非手机号时，“00”也视为未输入
            b = b || "00".equals(account);
        }
        // Null and empty input both stop here, so account.matches below never receives null.
        if (b) {
            if (showToast) {
                ToastUtil.show(context, R.string.login_number_input_hint);
            }
            return false;
        }
        
        // Phone mode needs exactly 11 digits starting with 1, so 12345678901 passes and 2345678901
        // fails; otherwise 3 to 17 digits, so 12 fails and 123 passes.
        String regular = isPhone ? "^1[0-9]{10}$" : "^[0-9]{3,17}$";
        if (!account.matches(regular)) {
            if (showToast) {
                ToastUtil.show(context, R.string.login_phone_format_error);
            }
            return false;
        }
        return true;
    }
    
    /**
     * 验证验证码输入
     *
     * @param context 上下文
     * @param code    验证码
     * @return true验证通过，false验证不通过
     */
    public static boolean validateCode(Context context, String code) {
        // Only emptiness is checked, and unlike validateAccount the toast is always shown.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(context, R.string.login_code_input_hint);
            return false;
        }
        return true;
    }
}
