package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.login.PhoneLoginActivity;
import com.lanvovo.dashi.service.auth.LoginHelper;
import com.lanvovo.dashi.service.login.LoginListener;
import com.lanvovo.dashi.shanyan.ShanYanLoginServiceImpl;
import com.talvavan.lingjidashi.base.lib.base.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-key (carrier) login service is there and refuses, as its stand-in does: the login then
 * falls back to the phone login page.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {

    @Test
    public void refusedOneKeyLoginFallsBackToThePhoneLogin() throws Exception {
        AppLauncher.setProtocolAgreed();
        Activity login = AppScreen.launch(AppScreen.intent(""));
        assertEquals(PhoneLoginActivity.class, login.getClass());

        Object oneKey = ARouter.getInstance().build("/shanyan/logins/main").navigation();
        assertTrue(String.valueOf(oneKey), oneKey instanceof ShanYanLoginServiceImpl);
        List<String> asked = new ArrayList<>();
        Bundle args = new Bundle();
        LoginHelper.showLogin(args, (FragmentActivity) login, new LoginListener() {
            @Override
            public void goLogin() {
                asked.add("goLogin");
            }

            @Override
            public void openLoginPage(Bundle bundle) {
                asked.add("openLoginPage");
            }

            @Override
            public void onLoginSuccess(String token) {
                asked.add("success " + token);
            }

            @Override
            public void onLoginRequest(Bundle bundle) {
                asked.add(bundle == args ? "phone login" : "other bundle");
            }
        });
        AppScreen.settle();
        assertEquals("[phone login]", asked.toString());
    }
}
