package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.home_app.main.HomeActivity;
import com.lanvovo.dashi.login.PhoneLoginActivity;
import com.lanvovo.dashi.login.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvavan.lingjidashi.base.lib.base.AppLauncher;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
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
import java.nio.file.Paths;
import java.util.List;

import server.ApiServer;

/**
 * A new user, against the API server stand-in answering from src/test/resources/answers: the
 * launcher leads to the phone login page, the code is sent, the login by phone and code stores the
 * token, the user's record fetched with its phone passes the bind-phone guard, and the home screen
 * shows the Recommend feed's items.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFeedTest {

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
    public void newUserLogsInByPhoneCodeAndSeesTheRecommendFeed() throws Exception {
        AppLauncher.setProtocolAgreed();
        Activity login = AppScreen.launch(AppScreen.intent(""));
        assertEquals(PhoneLoginActivity.class, login.getClass());
        assertEquals("", LoginPrefs.getToken());

        AppScreen.phoneLogin(login, "13800138000", "1234");
        TextView getCode = login.findViewById(R.id.login_code_get);
        assertTrue("the code was sent: " + getCode.getText(), getCode.getText().toString().matches("\\d+s"));

        // the session the welcome page checks on the next start: token and user id
        assertEquals("token-13800138000", LoginPrefs.getToken());
        assertEquals("10086", LoginPrefs.getUid());
        // the login page closes and only the home screen opens (no second login page over it)
        assertTrue(login.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // the home screen with its startup steps: the user's record (fetched with its phone) passes the bind-phone guard
        assertEquals(HomeActivity.class, AppScreen.launch(next).getClass());
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("Which month suits a move?"));
        assertTrue(texts.toString(), texts.contains("Naming a spring baby"));
        assertTrue(texts.toString(), texts.contains("Teacher Lin"));
    }

    @Test
    public void theFeedsNextPageIsInsertedBelowTheFirst() throws Exception {
        Path pages = Files.createTempDirectory("pages");
        Files.createDirectories(pages.resolve("api"));
        RoomServer feed = new RoomServer(pages, Paths.get("src/test/resources/answers").toAbsolutePath());
        try {
            topic(pages, "1", "Which month suits a move?", 1);
            AppScreen.savedLogin("10086", "token");
            AppScreen.boundPhone("10086", "13800000000");
            Activity home = AppScreen.launch(AppScreen.intent(""));
            ViewPager tabs = home.findViewById(com.lanvovo.dashi.home_app.R.id.re_main_search_vp);
            RecyclerView list = tabs.getChildAt(1).findViewById(com.talvavan.lingjidashi.base.R.id.base_recycler_view);
            int before = list.getAdapter().getItemCount();
            int[] insertedAt = {-1};
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    insertedAt[0] = positionStart;
                }
            });
            topic(pages, "2", "Naming a spring baby", 2);
            assertTrue(((SmartRefreshLayout) list.getParent()).autoLoadMore());
            AppScreen.settle();
            assertEquals(before + 1, list.getAdapter().getItemCount());
            assertEquals(before, insertedAt[0]);
        } finally {
            feed.stop();
        }
    }

    /** The answer to the next Recommend feed request: one topic, on this page of pages of ten. */
    private static void topic(Path pages, String id, String title, int page) throws Exception {
        Files.write(pages.resolve("api/home_recomm_by_page.json"), ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"show_type\":\"topic\",\"id\":\"t" + id
                + "\",\"topic_id\":\"" + id + "\",\"title\":\"" + title + "\",\"user\":{\"id\":\"201\",\"nickname\":\"Teacher Lin\"}}],"
                + "\"pager\":{\"current_page\":" + page + ",\"page_size\":10}}}").getBytes(StandardCharsets.UTF_8));
    }
}
