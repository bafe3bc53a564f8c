package com.velviria.talvavan;

import android.app.Activity;
import android.widget.EditText;

import com.lanvovo.dashi.message.interact.activity.InteractMsgSubActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import server.ApiServer;

import static org.junit.Assert.assertEquals;

/** Message tab → the comments entry → a comment on my answer opens its replies, and a reply written there is sent and listed. */
@RunWith(RobolectricTestRunner.class)
public class CommentReplyTest {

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
    public void aReplyToACommentIsSent() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_message).performClick();
        AppScreen.await("小月：评论了你的观点");
        AppScreen.row(AppScreen.await("小月：评论了你的观点")).performClick();
        AppScreen.settle();
        Activity comments = AppScreen.followFrom(home);
        assertEquals(InteractMsgSubActivity.class, comments.getClass());

        AppScreen.row(AppScreen.await("小月：换工作要看流年")).performClick();
        AppScreen.settle();
        AppScreen.await(comments.getString(com.lanvovo.dashi.comment.R.string.comment_all_comment));
        ((EditText) AppScreen.shown(com.lanvovo.dashi.comment.R.id.comment_comment_input)).setText("谢谢，明年再看看");
        AppScreen.tap(com.lanvovo.dashi.comment.R.id.comment_comment_pub);
        AppScreen.await("谢谢，明年再看看");
    }
}
