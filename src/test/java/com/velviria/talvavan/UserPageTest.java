package com.velviria.talvavan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.me.MeRoutes;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserInfoTower;
import com.lanvovo.dashi.ucenter.UCenterActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** A row of the follow list opens that user's page by id, which shows the user and their topics from the API server. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {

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
    public void aFollowedUsersRowOpensTheirPage() throws Exception {
        AppScreen.savedLogin("42", "token");
        MeRoutes.openFollowPage(true, "小明", "42");
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity follow = AppScreen.launch(page);
        View name = null;
        for (int i = 0; i < 20 && name == null; i++) {
            AppScreen.settle();
            name = find(follow.getWindow().getDecorView(), "静心老师");
        }
        assertTrue("the follow list shows the user", name != null);
        while (!(name.getParent() instanceof RecyclerView)) {
            name = (View) name.getParent();
        }
        name.performClick();

        Activity user = AppScreen.followFrom(follow);
        assertTrue("the row opens the user page: " + user, user instanceof UCenterActivity && !user.isFinishing());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 20 && !texts.contains("#今日运势#"); i++) {
            AppScreen.settle();
            texts = texts(user.getWindow().getDecorView(), new ArrayList<>());
        }
        assertTrue("the page shows the user and their topic: " + texts,
                texts.contains("静心老师") && texts.contains("#今日运势#"));
    }

    @Test
    public void theLoggedInUsersNewNameStaysOffAnotherUsersPage() throws Exception {
        AppScreen.savedLogin("42", "token");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), UCenterActivity.class);
        User shown = new User();
        shown.setId("301");
        page.putExtra("key_user", shown);
        Activity user = AppScreen.launch(page);
        AppScreen.await("静心老师");

        // the logged-in user (42) renames themselves
        User me = new User();
        me.setId("42");
        me.setNickname("小明");
        UserInfoTower.sendUserInfoUpdate(me);
        AppScreen.settle();
        List<String> texts = texts(user.getWindow().getDecorView(), new ArrayList<>());
        assertTrue("the page still shows its user: " + texts, texts.contains("静心老师"));
        assertFalse("the page shows the logged-in user: " + texts, texts.contains("小明"));
    }

    private static View find(View view, String text) {
        for (TextView shown : AppScreen.shownTexts(view)) {
            if (text.equals(shown.getText().toString())) {
                return shown;
            }
        }
        return null;
    }

    private static List<String> texts(View view, List<String> texts) {
        for (TextView shown : AppScreen.shownTexts(view)) {
            texts.add(shown.getText().toString());
        }
        return texts;
    }
}
