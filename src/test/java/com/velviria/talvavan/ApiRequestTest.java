package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import server.ApiServer;

/** The app's HTTP layer asks the API server that app.api.base names, and keeps what it answered. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @After
    public void restore() {
        server.stop();
        if (configured == null) {
            System.clearProperty(ApiHost.PROPERTY);
        } else {
            System.setProperty(ApiHost.PROPERTY, configured);
        }
    }

    @Test
    public void onlineParametersComeFromTheConfiguredServer() throws Exception {
        Path answers = Files.createTempDirectory("answers");
        Files.createDirectories(answers.resolve("app"));
        Files.write(answers.resolve("app/parameter.json"),
                "{\"notice\":\"hello\",\"enable_teacher_service_tab\":\"{\\\"enable\\\":false}\"}".getBytes(StandardCharsets.UTF_8));
        server = new ApiServer(answers, 0).start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.port() + "/");

        OnlineConfig.getInstance().fetchParams();
        for (int i = 0; i < 200 && OnlineConfig.getInstance().getCachedParams().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals("hello", OnlineConfig.getInstance().getParam("notice", ""));
        assertFalse(OnlineConfig.getInstance().getBooleanParam("enable_teacher_service_tab", true));
        assertEquals("fallback", OnlineConfig.getInstance().getParam("absent", "fallback"));
    }
}
