package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanvovo.dashi.answer.consult.activity.ConsultingRoomActivity;
import com.lanvovo.dashi.answer.main.activity.ServerCategoryTeacherListActivity;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.UCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/**
 * A service category of the ask-teacher tab lists its teachers, a teacher's card opens the teacher's page with the teacher,
 * whose consult button opens a room with the teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTeacherListTest {

    private RoomServer server;

    @Before
    public void startServer() throws Exception {
        server = new RoomServer(Paths.get("src/test/resources/answers/teacher").toAbsolutePath(),
                Paths.get("src/test/resources/answers").toAbsolutePath());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void aTeachersCardOpensTheTeachersPageWhoseConsultOpensARoom() throws Exception {
        AskTabConsultTest.openAskTab();
        ((View) AppScreen.await("婚恋情感").getParent()).performClick();
        Activity list = AppScreen.awaitNext();
        assertEquals(ServerCategoryTeacherListActivity.class, list.getClass());
        AppScreen.await("服务分类八字 合婚");

        ((View) AppScreen.await("王老师").getParent()).performClick();
        Intent page = AppScreen.awaitStarted();
        assertEquals(UCenterActivity.class.getName(), page.getComponent().getClassName());
        User teacher = (User) page.getSerializableExtra("key_user");
        assertEquals("7", teacher.getId());
        assertEquals(2, teacher.getUserType());

        AppScreen.launch(page);
        AppScreen.tap(com.lanvovo.dashi.ucenter.R.id.consult_now);
        Activity room = AppScreen.awaitNext();
        assertEquals(ConsultingRoomActivity.class, room.getClass());
        assertEquals("r7", room.getIntent().getStringExtra("extra_room_id"));
    }
}
