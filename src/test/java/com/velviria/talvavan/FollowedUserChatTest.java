package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanvovo.dashi.answer.consult.activity.ConsultingRoomActivity;
import com.lanvovo.dashi.topic.answer.TopicAnswerDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/** On a feed answer's detail, the 私聊 of an author one follows opens a chat room with them. */
@RunWith(RobolectricTestRunner.class)
public class FollowedUserChatTest {

    private RoomServer server;

    @Before
    public void startServer() throws Exception {
        server = new RoomServer(Paths.get("src/test/resources/answers/followed").toAbsolutePath(),
                Paths.get("src/test/resources/answers").toAbsolutePath());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void theChatOfAFollowedAuthorOpensARoom() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        AppScreen.bindWebSocketService();
        AppScreen.launch(AppScreen.intent(""));
        AppScreen.row(AppScreen.await("Which month suits a move?")).performClick();
        Activity detail = AppScreen.awaitNext();
        assertEquals(TopicAnswerDetailActivity.class, detail.getClass());

        AppScreen.await(detail.getString(com.lanvovo.dashi.topic.R.string.topic_chat)).performClick();
        Activity room = AppScreen.awaitNext();
        assertEquals(ConsultingRoomActivity.class, room.getClass());
        assertEquals("r7", room.getIntent().getStringExtra("extra_room_id"));
        assertTrue(server.asked("POST /api/create_consulting_room", "answer_uid=7"));
    }
}
