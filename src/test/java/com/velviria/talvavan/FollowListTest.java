package com.velviria.talvavan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvovo.dashi.me.MeRoutes;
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

/** Mine's follow button (/mine/like) opens the user's follow list, which shows the users the API server lists. */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest {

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
    public void theFollowPageListsTheFollowedUsers() throws Exception {
        AppScreen.savedLogin("42", "token");
        MeRoutes.openFollowPage(true, "小明", "42");
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("the route opens a page: " + page, page != null);
        AppScreen.launch(page);
        List<String> texts = AppScreen.texts();
        for (int i = 0; i < 20 && !texts.contains("静心老师"); i++) {
            AppScreen.settle();
            texts = AppScreen.texts();
        }
        assertTrue("shown: " + texts, texts.contains("静心老师"));
    }
}
