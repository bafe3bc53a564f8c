package com.velviria.talvavan;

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

/** The compatibility messages page builds its tabs and lists the user's compatibility records from the server. */
@RunWith(RobolectricTestRunner.class)
public class CompositionMessageTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Path answers = Files.createTempDirectory("answers");
        Files.createDirectories(answers.resolve("api"));
        Files.write(answers.resolve("api/compound_records.json"), ("{\"code\": 200, \"msg\": \"ok\", \"data\": {"
                + " \"list\": [{\"id\": \"5\", \"left_name\": \"小月\", \"right_name\": \"小星\", \"score\": 88,"
                + " \"created_at\": \"2023-11-14\"}],"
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
    public void theRecordTabListsTheServersRecords() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        AppScreen.launch(AppScreen.intent("-n com.velviria.talvavan/com.lanvovo.dashi.home.composition.ui.CompositionMessageActivity"));
        List<String> texts = AppScreen.texts();
        for (int i = 0; i < 20 && !texts.contains("小月 与 小星"); i++) {
            AppScreen.settle();
            texts = AppScreen.texts();
        }
        if (!texts.contains("留言") || !texts.contains("与我合盘") || !texts.contains("小月 与 小星")) {
            throw new AssertionError("the tabs or the record are not shown; shown: " + texts);
        }
    }
}
