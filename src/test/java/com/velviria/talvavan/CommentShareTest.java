package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.service.message.MessageService;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import server.ApiServer;

/** The comment reply dialog's share opens the share panel; the platform picked there gets the comment's text. */
@RunWith(RobolectricTestRunner.class)
public class CommentShareTest {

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
    public void aCommentIsSharedThroughTheSharePanel() throws Exception {
        AppScreen.savedLogin("42", "token");
        ((MessageService) ARouter.getInstance().build("/messages/main").navigation()).routerInteractMessage("comment");
        Activity comments = AppScreen.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppScreen.row(AppScreen.await("小月：换工作要看流年")).performClick();
        AppScreen.settle();
        AppScreen.await(comments.getString(R.string.comment_all_comment));

        AppScreen.tap(R.id.comment_comment_share);
        AppScreen.await(comments.getString(R.string.base_share_title));
        AppScreen.await(comments.getString(R.string.base_share_we_chat)).performClick();
        AppScreen.settle();
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.tencent.mm", shared.getPackage());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).contains("换工作要看流年"));
    }
}
