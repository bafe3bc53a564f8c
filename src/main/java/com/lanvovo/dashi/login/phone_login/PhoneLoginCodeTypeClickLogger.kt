/*
 * Acts as a click listener that ignores the clicked view and only reports one fixed EventTracker
 * event.
 */
package com.lanvovo.dashi.login.phone_login

import android.view.View
import com.talvavan.lingjidashi.base.lib.constant.EventTracker

internal object PhoneLoginCodeTypeClickLogger: (View) -> Unit {
    override fun invoke(it: View) {
        EventTracker.onEvent("login_phonenumber_code_type", "登录_手机号登录_输入验证码")
    }
}
