package com.velviria.talvavan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melterio.livesdk.LiveSdk;
import com.melterio.livesdk.R;
import com.melterio.livesdk.service.LiveService;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import server.ApiServer;

/**
 * The live SDK's anchor room, opened through LiveSdk.startTeacherLive over the home screen: its
 * online users, the app's share panel, and closing the room, with the live service in the
 * foreground while the room is open.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSdkAnchorRoomTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(Paths.get("src/test/resources/answers").toAbsolutePath(), 0).start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        AppScreen.savedLogin("10086", "token");
        AppScreen.boundPhone("10086", "13800000000");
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
    public void theAnchorRoomListsItsOnlineUsersSharesAndClosesTheRoom() throws Exception {
        Activity home = LiveSdkRoomTest.livePage();
        LiveSdk.INSTANCE.startTeacherLive(home, "3001");
        Activity room = AppScreen.followFrom(home);
        AppScreen.settle();

        Intent started = shadowOf(room).getNextStartedService();
        while (started != null && !LiveService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(room).getNextStartedService();
        }
        assertNotNull("the room starts the live service", started);
        LiveService service = Robolectric.buildService(LiveService.class, started).create().startCommand(0, 1).get();
        assertNotNull("the live service runs in the foreground", shadowOf(service).getLastForegroundNotification());

        AppScreen.tap(R.id.peopleNumTv);
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().containsAll(java.util.Arrays.asList("Amy", "Bo")));

        AppScreen.tap(R.id.ivShare);
        assertTrue("the app's share panel opens", AppScreen.texts().contains("分享到"));

        AppScreen.tap(R.id.ivExitRoom);
        AppScreen.tap(R.id.rightTv);
        assertTrue("the room closes once the server has closed the live", room.isFinishing());
    }
}
