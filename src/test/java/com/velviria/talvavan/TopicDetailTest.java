package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.topic.answer.AnswerEditActivity;
import com.lanvovo.dashi.topic.collect.CollectActivity;
import com.lanvovo.dashi.topic.topicdetail.TopicDetailActivity;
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
import java.util.List;

import server.ApiServer;

/** A topic in the favourites opens the topic detail (/topic/detail): the topic's title and description, then its answers, or a row that opens the answer editor (/topic/answer/edit). */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;
    private Path answers;

    @Before
    public void startServer() throws Exception {
        answers = Files.createTempDirectory("answers");
        Files.createDirectories(answers.resolve("api"));
        write(answers.resolve("api/topic_list_by_type.json"),
                "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"list\": [{\"id\": \"a1\", \"topic_id\": \"5\", \"title\": \"搬家选哪个月\","
                        + " \"global_type\": \"topic\", \"func_type\": \"publish_topic\"}], \"pager\": {\"current_page\": 1, \"total_page\": 1}}}");
        write(answers.resolve("api/topic_answer_list.json"),
                "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"topic\": {\"id\": \"5\", \"title\": \"搬家选哪个月\", \"description\": \"大家说说\"},"
                        + " \"list\": [{\"id\": \"v1\", \"content\": \"五月最好\", \"user\": {\"id\": \"201\", \"nickname\": \"林老师\"}}],"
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
    public void aFavouriteTopicOpensItsDetail() throws Exception {
        AppScreen.savedLogin("42", "token");
        Activity favourites = AppScreen.launch(new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class));
        View row = listRow(favourites.getWindow().getDecorView(), "#搬家选哪个月#");
        assertTrue("the favourites show the topic: " + AppScreen.texts(), row != null);
        row.performClick();
        AppScreen.settle();

        Activity detail = AppScreen.followFrom(favourites);
        assertEquals(TopicDetailActivity.class, detail.getClass());
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("大家说说") && texts.contains("林老师") && texts.contains("五月最好"));
    }

    @Test
    public void aTopicWithoutAnswersOffersToWriteOne() throws Exception {
        write(answers.resolve("api/topic_answer_list.json"),
                "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"topic\": {\"id\": \"5\", \"title\": \"搬家选哪个月\", \"description\": \"大家说说\"}, \"list\": []}}");
        AppScreen.savedLogin("42", "token");
        Activity favourites = AppScreen.launch(new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class));
        listRow(favourites.getWindow().getDecorView(), "#搬家选哪个月#").performClick();
        AppScreen.settle();
        Activity detail = AppScreen.followFrom(favourites);
        String none = detail.getString(com.lanvovo.dashi.topic.R.string.topic_answer_empty);
        View row = listRow(detail.getWindow().getDecorView(), none);
        assertTrue("the detail offers to answer: " + AppScreen.texts(), row != null);
        row.performClick();
        AppScreen.settle();

        Activity edit = AppScreen.followFrom(detail);
        assertEquals(AnswerEditActivity.class, edit.getClass());
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("搬家选哪个月") && texts.contains(edit.getString(com.lanvovo.dashi.topic.R.string.topic_answer_edit_commit)));
    }

    @Test
    public void aFollowTheServerRefusesLeavesTheTopicUnfollowed() throws Exception {
        write(answers.resolve("api/follow_topic.POST.json"), "{\"code\": 400, \"msg\": \"busy\"}");
        AppScreen.savedLogin("42", "token");
        ((TopicService) ARouter.getInstance().build("/topics/main").navigation()).routerTopicDetail("5");
        Activity detail = AppScreen.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppScreen.await("大家说说");
        TextView follow = (TextView) AppScreen.shown(com.lanvovo.dashi.topic.R.id.follow_topic);
        String unfollowed = detail.getString(com.lanvovo.dashi.topic.R.string.topic_menu_topic_care);
        assertEquals(unfollowed, follow.getText().toString());

        follow.performClick();
        AppScreen.settle();
        assertEquals("a refused follow is not shown as followed", unfollowed, follow.getText().toString());

        write(answers.resolve("api/follow_topic.POST.json"), "{\"code\": 200, \"msg\": \"ok\"}");
        Thread.sleep(400); // past the button's double-tap window
        follow.performClick();
        AppScreen.settle();
        assertEquals(detail.getString(com.lanvovo.dashi.topic.R.string.topic_menu_topic_care_cancel), follow.getText().toString());
    }

    /** The list row (a RecyclerView's child) holding a text view with this text. */
    private static View listRow(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = listRow(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void write(Path file, String json) throws Exception {
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }
}
