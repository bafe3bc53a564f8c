package com.lanvovo.dashi.login.gmlogin;

import android.os.Bundle;

import com.lanvovo.dashi.login.PhoneLoginFragment;

/**
 * 海外登录：手机号（可选地区区号）加验证码登录，登录后与国内登录一样回到首页。
 */
public class GmLoginFragment extends PhoneLoginFragment {

    public static GmLoginFragment newInstance(Bundle bundle) {
        GmLoginFragment fragment = new GmLoginFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
