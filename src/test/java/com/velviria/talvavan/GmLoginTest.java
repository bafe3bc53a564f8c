package com.velviria.talvavan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.gmlogin.GmLoginActivity;
import com.lanvovo.dashi.login.gmlogin.GmLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The overseas login route (/login/gm/login) shows the phone and code login page in its fragment. */
@RunWith(RobolectricTestRunner.class)
public class GmLoginTest {

    @Test
    public void gmLoginShowsThePhoneCodeLoginPage() throws Exception {
        Activity gm = AppScreen.launch(AppScreen.intent("-n " + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + GmLoginActivity.class.getName()));
        assertTrue(((GmLoginActivity) gm).getSupportFragmentManager().getFragments().get(0) instanceof GmLoginFragment);
        assertNotNull(gm.findViewById(R.id.login_phone_number_et));
        assertNotNull(gm.findViewById(R.id.login_code_get));
        assertNotNull(gm.findViewById(R.id.login_confirm));
    }
}
