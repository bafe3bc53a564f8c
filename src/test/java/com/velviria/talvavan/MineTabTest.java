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

/** The home screen's Mine tab shows the logged-in user's name and counts as the API server answers them, and opens the favourites and the visit history, whose row shows its texts apart. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Path answers = Files.createTempDirectory("answers");
        Files.createDirectories(answers.resolve("api"));
        Files.write(answers.resolve("api").resolve("user_info_url.json"),
                "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"id\": \"42\", \"nickname\": \"小明\", \"care_count\": 7, \"fans_count\": 3, \"phone\": \"13800000000\"}}"
                        .getBytes(StandardCharsets.UTF_8));
        Files.write(answers.resolve("api").resolve("visit_history.json"),
                "{\"code\": 200, \"msg\": \"ok\", \"data\": [{\"uid\": \"7\", \"nickname\": \"王老师\", \"label\": \"命理\", \"is_online\": true}]}"
                        .getBytes(StandardCharsets.UTF_8));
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
    public void theMineTabShowsTheUsersNameAndCounts() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_mine).performClick();
        String follow = "7\n" + home.getString(com.lanvovo.dashi.me.R.string.me_user_focus);
        List<String> texts = AppScreen.texts();
        for (int i = 0; i < 20 && !(texts.contains("小明") && texts.contains(follow)); i++) {
            AppScreen.settle();
            texts = AppScreen.texts();
        }
        if (!texts.contains("小明") || !texts.contains(follow)) {
            throw new AssertionError("the user's header is not shown; shown: " + texts);
        }
        AppScreen.tap(com.lanvovo.dashi.me.R.id.me_user_collect);
        Activity favourites = AppScreen.followFrom(home);
        if (!(favourites instanceof com.lanvovo.dashi.topic.collect.CollectActivity)) {
            throw new AssertionError("the favourites button opened " + favourites);
        }
        favourites.finish(); // back to Mine
        AppScreen.tap(com.lanvovo.dashi.me.R.id.me_user_dynamic);
        AppScreen.followFrom(home);
        AskTabSectionsTest.assertTextsApart(AppScreen.row(AppScreen.await("王老师")));
    }
}
