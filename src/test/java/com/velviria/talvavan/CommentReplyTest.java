package com.velviria.talvavan;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvovo.dashi.message.interact.activity.InteractMsgSubActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void theReplyInputShowsWhileTheKeyboardIsOpen() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_message).performClick();
        AppScreen.row(AppScreen.await("小月：评论了你的观点")).performClick();
        AppScreen.settle();
        AppScreen.followFrom(home);
        AppScreen.row(AppScreen.await("小月：换工作要看流年")).performClick();
        AppScreen.settle();
        AppScreen.tap(com.lanvovo.dashi.comment.R.id.comment_comment_text);
        View input = AppScreen.shown(com.lanvovo.dashi.comment.R.id.comment_bottom_input);
        // the keyboard opens, taking 600 px of the visible frame, then closes again
        Display display = ShadowDisplay.getDefaultDisplay();
        int height = display.getHeight();
        layOut();
        shadowOf(display).setHeight(height - 600);
        layOut();
        assertEquals(View.VISIBLE, input.getVisibility());
        shadowOf(display).setHeight(height);
        layOut();
        assertEquals(View.GONE, input.getVisibility());
    }

    private static void layOut() {
        for (View window : AppScreen.windows()) {
            window.getViewTreeObserver().dispatchOnGlobalLayout();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aLikeMarksTheLikedReplyEvenAfterAnotherReplyIsTapped() throws Exception {
        server.stop();
        Path own = Paths.get("src/test/resources/reply_likes").toAbsolutePath();
        server = new ApiServer(Paths.get("src/test/resources/answers").toAbsolutePath(), 0) {
            @Override
            protected Path find(String name) {
                Path file = own.resolve(name);
                return Files.isRegularFile(file) ? file : super.find(name);
            }
        }.start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_message).performClick();
        AppScreen.row(AppScreen.await("小月：评论了你的观点")).performClick();
        AppScreen.settle();
        AppScreen.followFrom(home);
        AppScreen.row(AppScreen.await("小月：换工作要看流年")).performClick();
        AppScreen.settle();

        // Like the first reply, then tap the second reply's text before the like's answer comes.
        View first = AppScreen.await("今年不宜动");
        AppScreen.near(first, com.lanvovo.dashi.comment.R.id.comment_like_icon).performClick();
        AppScreen.await("明年再说").performClick();
        AppScreen.settle();

        assertEquals("4", ((TextView) AppScreen.near(AppScreen.await("今年不宜动"),
                com.lanvovo.dashi.comment.R.id.comment_like_count)).getText().toString());
        assertEquals("7", ((TextView) AppScreen.near(AppScreen.await("明年再说"),
                com.lanvovo.dashi.comment.R.id.comment_like_count)).getText().toString());
    }
}
