package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.toplistdetail.TopListActivity;
import com.lanvovo.dashi.home_app.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

/** The ranking action lists the teachers ranked by the given sort over the given range; a ranked teacher's chat opens a room. */
@RunWith(RobolectricTestRunner.class)
public class TopListTest {

    private RoomServer server;

    @Before
    public void startServer() throws Exception {
        server = new RoomServer(Paths.get("src/test/resources/answers").toAbsolutePath());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void theRankingListsTheRankedTeachers() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        String content = Base64.encodeToString(("{\"global_type\":\"ask_question\",\"func_type\":\"ranking\","
                + "\"data\":{\"range\":\"week\",\"type\":\"popularity\"}}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Activity page = AppScreen.launch(AppScreen.intent("-n " + RuntimeEnvironment.getApplication().getPackageName() + "/"
                + HomeActivity.class.getName() + " -d app://open?action=110&actioncontent=" + content));
        assertEquals(TopListActivity.class, page.getClass());
        AppScreen.await("王老师");
        AppScreen.await("李老师");
        assertTrue(server.asked("GET /api/teacher_top_list", ""));
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("GET /api/teacher_top_list")
                && r.contains("range=week") && r.contains("type=popularity")));

        AppScreen.near(AppScreen.await("王老师"), R.id.chat).performClick();
        assertEquals("r7", AppScreen.awaitStarted().getStringExtra("extra_room_id"));
    }
}
