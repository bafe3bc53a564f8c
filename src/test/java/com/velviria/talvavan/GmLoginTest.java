package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanvovo.dashi.login.gmlogin.GmLoginActivity;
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
}
