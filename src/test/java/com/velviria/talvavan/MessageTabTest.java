package com.velviria.talvavan;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import server.ApiServer;

/** The home screen's Message tab loads the interaction summary and the topic messages from the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Path answers = Files.createTempDirectory("answers");
        Files.createDirectories(answers.resolve("api"));
        // one path answers both requests: the summary (like, comment ...) and the list of topic messages
        Files.write(answers.resolve("api/message_list.json"), ("{\"code\": 200, \"msg\": \"ok\", \"data\": {"
                + "\"like\": {\"num\": 2, \"data\": {\"id\": \"1\", \"label\": \"小月\", \"title\": \"赞了你的观点\","
                + " \"time\": 1700000000, \"interact_type\": \"like\"}},"
                + " \"list\": [{\"id\": \"2\", \"label\": \"话题动态\", \"title\": \"今年的运势\", \"time\": 1700000000,"
                + " \"users\": [{\"id\": \"8\", \"nickname\": \"小月\"}]}],"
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
    public void theMessageTabListsTheServersMessages() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_message).performClick();
        List<String> texts = AppScreen.texts();
        for (int i = 0; i < 20 && !(texts.contains("小月：赞了你的观点") && texts.contains("今年的运势")); i++) {
            AppScreen.settle();
            texts = AppScreen.texts();
        }
        if (!texts.contains("小月：赞了你的观点") || !texts.contains("今年的运势")) {
            throw new AssertionError("the messages are not listed; shown: " + texts);
        }
    }
}
