package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.activity.SearchActivity;
import com.lanvovo.dashi.recommend.search.activity.UserSearchActivity;
import com.lanvovo.dashi.service.recommend.RecommendService;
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

/** The search page opened through the recommend service: hot tags from the server, a search that finds a user, and more users on the user search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Path answers = Files.createTempDirectory("answers");
        Files.createDirectories(answers.resolve("api"));
        write(answers.resolve("api/search_tags.json"),
                "{\"code\": 200, \"msg\": \"ok\", \"data\": [{\"id\": \"1\", \"keyword\": \"塔罗运势\"}]}");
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
    public void theSearchPageShowsHotTagsFindsAUserAndListsMoreUsers() throws Exception {
        RecommendService service = (RecommendService) ARouter.getInstance().build("/recoms/main").navigation();
        service.routerSearch();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());

        Activity search = AppScreen.launch(started);
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("塔罗运势"));

        ((EditText) search.findViewById(R.id.recommend_search_input)).setText("星辰");
        search.findViewById(R.id.recommend_search_go).performClick();
        AppScreen.settle();
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().toString().contains("星辰老师"));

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
