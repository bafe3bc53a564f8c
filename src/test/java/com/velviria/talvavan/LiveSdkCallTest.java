package com.velviria.talvavan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.melterio.livesdk.R;
import com.melterio.livesdk.activity.CallMainActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import server.ApiServer;

/**
 * The live SDK's 1-to-1 call (LiveSdk.goToCall), asked for in the viewer room: the call page shows
 * the call from the answer, and hang-up cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSdkCallTest {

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
    public void aOneToOneCallFromTheRoomShowsTheCallAndHangsUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity room = LiveSdkRoomTest.enterRoom();
        AppScreen.tap(R.id.ivOne2OneConsult);
        AppScreen.tap(R.id.tv_bottom);
        AppScreen.tap(R.id.call_connect_continue);
        Activity call = AppScreen.followFrom(room);
        assertTrue(call.getClass().getName(), call instanceof CallMainActivity);
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("李老师"));
        View name = call.findViewById(R.id.nameTv);
        LiveSdkRoomTest.assertApart((ViewGroup) name.getParent(), call.findViewById(R.id.avatarIv), name,
                call.findViewById(R.id.callWaitTipTv), call.findViewById(R.id.audioCancelTv));

        AppScreen.tap(R.id.audioCancelTv);
        assertTrue("hang-up cancels the call and closes the page", call.isFinishing());
    }
}
