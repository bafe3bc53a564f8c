package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.message.interact.activity.InteractMsgSubActivity;
import com.lanvovo.dashi.service.message.MessageService;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import server.ApiServer;

/** The message service opens an interaction list (likes), which loads its entries from the server. */
@RunWith(RobolectricTestRunner.class)
public class InteractMessageTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Path answers = Files.createTempDirectory("answers");
        Files.createDirectories(answers.resolve("api"));
        Files.write(answers.resolve("api/message_list.json"), ("{\"code\": 200, \"msg\": \"ok\", \"data\": {\"list\": ["
                + "{\"id\": \"1\", \"label\": \"赞了你的观点\", \"title\": \"今年的运势\", \"time\": 1700000000,"
                + " \"interact_type\": \"like\", \"user\": {\"id\": \"8\", \"nickname\": \"小月\"}}],"
                + " \"pager\": {\"current_page\": 1, \"total_page\": 1}}}").getBytes(StandardCharsets.UTF_8));
        server = new ApiServer(answers, 0).start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
    }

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
    public void theLikesListShowsTheServersEntries() throws Exception {
        AppScreen.savedLogin("42", "token");
        MessageService service = (MessageService) ARouter.getInstance().build("/messages/main").navigation();
        service.routerInteractMessage("like");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InteractMsgSubActivity.class.getName(), started.getComponent().getClassName());

        AppScreen.launch(started);
        String shown = AppScreen.texts().toString();
        assertTrue(shown, shown.contains("小月"));
        assertTrue(shown, shown.contains("赞了你的观点：今年的运势"));
    }
}
