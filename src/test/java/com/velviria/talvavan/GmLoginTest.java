package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lanvovo.dashi.login.PhoneLoginActivity;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.gmlogin.GmBindPhoneActivity;
import com.lanvovo.dashi.login.gmlogin.GmLoginActivity;
import com.lanvovo.dashi.service.platformlogin.PlatformLoginModel;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import server.ApiServer;

/** The overseas login route (/login/gm/login) logs in by phone and code, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GmLoginTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(Paths.get("src/test/resources/answers").toAbsolutePath(), 0).start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
        if (configured == null) {
            System.clearProperty(ApiHost.PROPERTY);
        } else {
            System.setProperty(ApiHost.PROPERTY, configured);
        }
    }

    @Test
    public void gmLoginLogsInByPhoneAndCode() throws Exception {
        Activity gm = AppScreen.launch(AppScreen.intent("-n " + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + GmLoginActivity.class.getName()));
        AppScreen.phoneLogin(gm, "13800138000", "1234");
        assertEquals("token-13800138000", LoginPrefs.getToken());
        assertTrue(gm.isFinishing());
    }

    @Test
    public void aBoundPhoneDoesNotOpenThePhoneLoginAgain() throws Exception {
        PlatformLoginModel platform = new PlatformLoginModel();
        platform.setPlatform("google");
        Activity bind = AppScreen.launch(AppScreen.intent("-n " + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + GmBindPhoneActivity.class.getName()).putExtra("ext_data", platform));
        ((EditText) bind.findViewById(R.id.login_phone_number_et)).setText("13800138000");
        ((EditText) bind.findViewById(R.id.login_code_et_layout)).setText("1234");
        bind.findViewById(R.id.login_confirm).performClick();
        AppScreen.settle();
        assertEquals("token-bound", LoginPrefs.getToken());
        assertTrue(bind.isFinishing());
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
