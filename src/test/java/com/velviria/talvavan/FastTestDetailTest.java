package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import com.lanvovo.dashi.answer.fortunetelling.activity.FastTestDetailActivity;
import com.lanvovo.dashi.home_app.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

/** The fast-test action opens the fast test's detail with the server's title and content. */
@RunWith(RobolectricTestRunner.class)
public class FastTestDetailTest {

    private RoomServer server;

    @Before
    public void startServer() throws Exception {
        server = new RoomServer(Paths.get("src/test/resources/answers").toAbsolutePath());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void theFastTestActionOpensItsDetail() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        String content = Base64.encodeToString(("{\"global_type\":\"ask_question\",\"func_type\":\"fast_test_detail\","
                + "\"data\":{\"id\":12}}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Activity page = AppScreen.launch(AppScreen.intent("-n " + RuntimeEnvironment.getApplication().getPackageName() + "/"
                + HomeActivity.class.getName() + " -d app://open?action=110&actioncontent=" + content));
        assertEquals(FastTestDetailActivity.class, page.getClass());
        AppScreen.await("事业闪测");
        AppScreen.await("三位老师为你看今年的事业走向");
        assertTrue(server.requests.toString(), server.asked("GET /api/fast_test_detail", "id=12"));
    }
}
