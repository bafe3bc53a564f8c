package oms.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velviria.core.action.messagehandle.DownLoadAppService;
import com.velviria.core.action.messagehandle.MessageHandlerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push library's own action: "download_app" goes to the download service, others to the app. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageRoutingTest {

    @Test
    public void downloadAppActionStartsTheDownloadServiceOthersAreLeftToTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        MessageHandlerImpl handler = new MessageHandlerImpl();

        assertFalse(handler.handleMessage(app, "open_url", "{\"url\":\"x\"}"));
        assertFalse(handler.handleMessage(app, MessageHandlerImpl.ACTION_DOWNLOAD_APP, ""));
        assertNull(shadowOf(app).getNextStartedService());

        String content = "{\"appName\":\"a\",\"url\":\"http://127.0.0.1/a.apk\"}";
        assertTrue(handler.handleMessage(app, "download_app", content));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadAppService.class.getName(), started.getComponent().getClassName());
        assertEquals(content, started.getStringExtra("PUSH_APP_URL_DATA"));
        assertTrue(started.getBooleanExtra("push_app_url_is_show_notification", false));
    }
}
