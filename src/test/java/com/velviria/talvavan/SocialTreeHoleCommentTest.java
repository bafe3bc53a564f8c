package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.treehole.activity.TreeHoleDetailActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.List;

import server.ApiServer;

/** A tree-hole post (its id) shows from the API server; a comment written under it is sent, the editor empties and the post counts it. */
@RunWith(RobolectricTestRunner.class)
public class SocialTreeHoleCommentTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(Paths.get("src/test/resources/answers").toAbsolutePath(), 0).start();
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

    @Test
    public void commentOnATreeHolePost() throws Exception {
        AppScreen.savedLogin("42", "token");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreeHoleDetailActivity.class).putExtra("id", "7");
        Activity detail = AppScreen.launch(intent);
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("Nobody at work knows I am leaving."));

        EditText editor = detail.findViewById(R.id.tree_hole_editor);
        editor.setText("Good luck with the new job");
        AppScreen.tap(R.id.tree_hole_send);
        AppScreen.settle();

        assertEquals("", editor.getText().toString());
        assertEquals("3", ((android.widget.TextView) detail.findViewById(R.id.commentNumTv)).getText().toString());
    }
}
