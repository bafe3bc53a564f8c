package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.activity.SearchActivity;
import com.lanvovo.dashi.recommend.search.activity.UserSearchActivity;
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

/** The search page's "more users" opens the user search (/recom/search/user), which lists every user found for the keyword. */
@RunWith(RobolectricTestRunner.class)
public class UserSearchTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Path answers = Files.createTempDirectory("answers");
        Files.createDirectories(answers.resolve("api"));
        write(answers.resolve("api/search_tags.json"), "{\"code\": 200, \"msg\": \"ok\", \"data\": []}");
        write(answers.resolve("api/search.json"),
                "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"user_result\": {\"list\": [{\"uid\": \"7\", \"nickname\": \"星辰老师\"}]}}}");
        write(answers.resolve("api/search_user.json"),
                "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"list\": [{\"uid\": \"7\", \"nickname\": \"星辰老师\"},"
                        + " {\"uid\": \"8\", \"nickname\": \"星月老师\", \"job_title\": \"塔罗师\"}],"
                        + " \"pager\": {\"current_page\": 1, \"total_page\": 1}}}");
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
    public void moreUsersOpensTheUserSearch() throws Exception {
        Activity search = AppScreen.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        ((EditText) search.findViewById(R.id.recommend_search_input)).setText("星");
        search.findViewById(R.id.recommend_search_go).performClick();
        AppScreen.settle();

        AppScreen.tap(R.id.re_search_user_more);
        Activity users = AppScreen.followFrom(search);
        assertEquals(UserSearchActivity.class, users.getClass());
        String shown = AppScreen.texts().toString();
        assertTrue(shown, shown.contains("星月老师") && shown.contains("塔罗师"));
    }

    private static void write(Path file, String json) throws Exception {
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }
}
