package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanvovo.dashi.home.web.LingJiWebActivity;
import com.lanvovo.dashi.home.web.LingJiWebFragment;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.treehole.activity.TreeHoleDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import oms.mmc.web.WebIntentParams;
import server.ApiServer;

/** A tree-hole post (its id): another's is voted on, assisted and reported; one's own is deleted. */
@RunWith(RobolectricTestRunner.class)
public class TreeHoleActionsTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    private void answerFrom(String folder) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new ApiServer(Paths.get("src/test/resources/answers", folder).toAbsolutePath(), 0).start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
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

    private static Activity openPost(String id) throws Exception {
        return AppScreen.launch(new Intent(RuntimeEnvironment.getApplication(), TreeHoleDetailActivity.class).putExtra("id", id));
    }

    private static String openedUrl(Activity from) throws Exception {
        Activity web = AppScreen.followFrom(from);
        assertEquals(LingJiWebActivity.class, web.getClass());
        WebIntentParams params = web.getIntent().getParcelableExtra(LingJiWebFragment.KEY_PARAMS);
        web.finish(); // back to the post
        return params.getUrl();
    }

    @Test
    public void aPostIsVotedAssistedReportedAndDeleted() throws Exception {
        AppScreen.savedLogin("42", "token");
        answerFrom("tree_hole_vote");
        Activity post = openPost("7");
        AppScreen.await("Should I change jobs this year?");

        AppScreen.row(AppScreen.await("Change")).performClick();
        AppScreen.settle();
        AppScreen.await("Most who changed were glad they did.");
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains(post.getString(R.string.topic_vote_selected)));

        AppScreen.tap(R.id.wishLy);
        assertTrue(openedUrl(post).endsWith("/api/tree_hole_assist?id=7"));
        AppScreen.tap(R.id.moreIv);
        assertTrue(openedUrl(post).endsWith("/api/report_url?from=tree&id=7"));

        answerFrom("tree_hole_own");
        Activity own = openPost("8");
        AppScreen.await("I finally told my family.");
        AppScreen.tap(R.id.moreIv);
        AppScreen.tap(R.id.confirm);
        AppScreen.settle();
        assertTrue("the deleted post's page closes", own.isFinishing());
    }

    @Test
    public void aPostAssistedOnRefreshOpensNoSecondAssist() throws Exception {
        Path answers = Files.createTempDirectory("answers");
        Files.createDirectories(answers.resolve("api"));
        String post = "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"id\": 9, \"description\": \"Wish me luck in the exam\","
                + " \"from_user\": {\"id\": \"56\", \"nickname\": \"Calm fox\"}, \"tag_type\": 3, \"topic_tag\": \"Help me\","
                + " \"is_me\": false, \"is_assist\": %s, \"vote_options\": []}}";
        Files.write(answers.resolve("api/tree_hole_detail.json"), String.format(post, "false").getBytes(StandardCharsets.UTF_8));
        server = new ApiServer(answers, 0).start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        AppScreen.savedLogin("42", "token");
        Activity page = openPost("9");
        AppScreen.await("Wish me luck in the exam");

        // assisted meanwhile: the refreshed post comes back assisted, in the same row
        Files.write(answers.resolve("api/tree_hole_detail.json"), String.format(post, "true").getBytes(StandardCharsets.UTF_8));
        ((SmartRefreshLayout) page.findViewById(R.id.base_refresh_layout)).autoRefresh();
        AppScreen.settle();
        assertFalse("an assisted post's wish takes no tap (no second assist)", AppScreen.shown(R.id.wishLy).performClick());
    }
}
