package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.topic.answer.TopicAnswerDetailActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import server.ApiServer;

/** A topic answer in the home feed opens its detail page (/topic/answer/detail), which shows the topic, the author and the answer count. */
@RunWith(RobolectricTestRunner.class)
public class TopicAnswerDetailTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Path source = Paths.get("src/test/resources/answers").toAbsolutePath();
        Path answers = Files.createTempDirectory("answers");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = answers.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        Files.write(answers.resolve("api/topic_answer_detail.json"),
                ("{\"code\": 200, \"msg\": \"ok\", \"data\": {\"topic\": {\"id\": \"1\", \"title\": \"Which month suits a move?\", \"answer_count\": 4},"
                        + " \"reply\": {\"id\": \"t1\", \"content\": \"<p>May</p>\", \"created_at\": 1700000000,"
                        + " \"user\": {\"id\": \"201\", \"nickname\": \"Teacher Lin\", \"job_title\": \"命理师\"}}}}")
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
    public void aFeedAnswerOpensItsDetail() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        View row = null;
        for (int i = 0; i < 20 && row == null; i++) {
            row = feedRow(home.getWindow().getDecorView(), "Which month suits a move?");
            if (row == null) {
                AppScreen.settle();
            }
        }
        assertTrue("the feed shows the answer: " + AppScreen.texts(), row != null);
        row.performClick();
        AppScreen.settle();

        Activity detail = AppScreen.followFrom(home);
        assertEquals(TopicAnswerDetailActivity.class, detail.getClass());
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("Which month suits a move?") && texts.contains("Teacher Lin") && texts.contains("命理师"));
        assertTrue(texts.toString(), texts.toString().contains("查看全部4个回答"));
    }

    /** The list row (a RecyclerView's child) holding a text view with this text. */
    private static View feedRow(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = feedRow(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
