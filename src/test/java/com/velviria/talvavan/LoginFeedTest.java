package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lanvovo.dashi.home_app.main.HomeActivity;
import com.lanvovo.dashi.login.PhoneLoginActivity;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.base.AppLauncher;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.List;

import server.ApiServer;

/**
 * A new user, against the API server stand-in answering from src/test/resources/answers: the
 * launcher leads to the phone login page, the code is sent, the login by phone and code stores the
 * token, the user's record fetched with its phone passes the bind-phone guard, and the home screen
 * shows the Recommend feed's items.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFeedTest {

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
    public void newUserLogsInByPhoneCodeAndSeesTheRecommendFeed() throws Exception {
        AppLauncher.setProtocolAgreed();
        Activity login = AppScreen.launch(AppScreen.intent(""));
        assertEquals(PhoneLoginActivity.class, login.getClass());
        assertEquals("", LoginPrefs.getToken());

        AppScreen.phoneLogin(login, "13800138000", "1234");
        TextView getCode = login.findViewById(R.id.login_code_get);
        assertTrue("the code was sent: " + getCode.getText(), getCode.getText().toString().matches("\\d+s"));

        // the session the welcome page checks on the next start: token and user id
        assertEquals("token-13800138000", LoginPrefs.getToken());
        assertEquals("10086", LoginPrefs.getUid());
        // the login page closes and only the home screen opens (no second login page over it)
        assertTrue(login.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // the home screen with its startup steps: the user's record (fetched with its phone) passes the bind-phone guard
        assertEquals(HomeActivity.class, AppScreen.launch(next).getClass());
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("Which month suits a move?"));
        assertTrue(texts.toString(), texts.contains("Naming a spring baby"));
        assertTrue(texts.toString(), texts.contains("Teacher Lin"));
    }
}
