package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live service (/lives/main) as its callers use it: the live room's notification, and the
 * SVIP welfare notice of the user's SVIP info.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveServiceTest {

    private RecordingApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new RecordingApiServer();
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theLiveNotificationShowsTheRoomAndIsCancelled() throws Exception {
        AppScreen.launch(AppScreen.intent(""));
        LiveService live = (LiveService) Router.getService("/lives/main");
        LiveCurrentModel room = new LiveCurrentModel();
        room.setTitle("Evening tarot");
        room.setUsername("Teacher Yun");
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        live.updateLiveNotification(app, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), room);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // expanded it shows the big layout, collapsed the small one
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(R.layout.live_room_notification_big_view, shown.bigContentView.getLayoutId());
        assertEquals(R.layout.live_room_notification_small_view, shown.contentView.getLayoutId());
        live.cancelLiveNotification();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void theSvipNoticeShowsTheWelfareOfTheAnswer() throws Exception {
        Activity home = AppScreen.launch(AppScreen.intent(""));
        ((LiveService) Router.getService("/lives/main")).showSVipInfoDialog(home, false);
        server.await("/api/svip_info");
        AppScreen.settle();
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("SVIP ingots back"));
    }
}
