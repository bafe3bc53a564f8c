package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.home_app.R;
import com.melterio.livesdk.activity.UserLiveMainActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import server.ApiServer;

/** The Recommend tab's Live page lists the rooms that the API server names, and a tap enters the live SDK's room. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {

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
    public void theLivePageListsTheRoomsAndATapEntersTheRoom() throws Exception {
        RecyclerView list = openLiveTab();
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("Will my new job go well?"));
        list.getChildAt(list.getChildCount() - 1).performClick();
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLiveMainActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("3001", room.getStringExtra("live_id"));
        assertEquals(UserLiveMainActivity.class, AppScreen.launch(room).getClass());
    }

    @Test
    public void aRefreshedRoomShowsItsQuestionOnce() throws Exception {
        RecyclerView list = openLiveTab();

        // The list binds its rows again, as on a refresh: the room has one question, so its row shows one.
        list.getAdapter().notifyDataSetChanged();
        AppScreen.settle();
        ViewFlipper questions = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.live_ques);
        assertNotNull(questions);
        assertEquals(1, questions.getChildCount());
    }

    /** Opens the home screen on a saved login and turns to its Live tab; returns the tab's room list. */
    private static RecyclerView openLiveTab() throws Exception {
        AppScreen.savedLogin("10086", "token");
        AppScreen.boundPhone("10086", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        ViewPager pages = home.findViewById(R.id.re_main_search_vp);
        pages.setCurrentItem(2);
        AppScreen.settle();
        RecyclerView list = pages.getChildAt(2).findViewById(com.talvavan.lingjidashi.base.R.id.base_recycler_view);
        assertNotNull(list);
        return list;
    }
}
