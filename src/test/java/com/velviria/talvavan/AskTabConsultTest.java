package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;


import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.activity.ConsultingRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/** A recommended teacher's consult button on the ask-teacher tab creates a room and opens it, where a typed message goes out on the room's socket. */
@RunWith(RobolectricTestRunner.class)
public class AskTabConsultTest {

    private RoomServer server;

    @Before
    public void startServer() throws Exception {
        server = new RoomServer(Paths.get("src/test/resources/answers").toAbsolutePath());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    static Activity openAskTab() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        AppScreen.bindWebSocketService();
        Activity home = AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_ask).performClick();
        AppScreen.settle();
        return home;
    }

    @Test
    public void aRecommendedTeachersConsultButtonOpensTheCreatedRoomWhereATypedMessageGoesOut() throws Exception {
        openAskTab();
        AppScreen.near(AppScreen.await("王老师"), R.id.tvConsultHim).performClick();
        Activity room = AppScreen.awaitNext();
        assertEquals(ConsultingRoomActivity.class, room.getClass());
        assertEquals("r7", room.getIntent().getStringExtra("extra_room_id"));
        assertTrue(server.asked("POST /api/create_consulting_room", "answer_uid=7"));

        // the room's socket answered at once with the room's teacher
        AppScreen.await("王老师");
        ((EditText) room.findViewById(R.id.input_edit_text)).setText("老师你好");
        room.findViewById(R.id.send).performClick();
        AppScreen.settle();
        assertTrue("frames: " + server.frames, server.frames.stream().anyMatch(f -> f.contains("sendMsg") && f.contains("老师你好")));
    }
}
