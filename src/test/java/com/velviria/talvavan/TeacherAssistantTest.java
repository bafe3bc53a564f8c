package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.activity.ConsultingRoomActivity;
import com.lanvovo.dashi.answer.fastask.TeacherAssistantActivity;
import com.lanvovo.dashi.home_app.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

/**
 * The teacher assistant, opened by its action, asks the question type, the question, the bazi and the gender in turn,
 * lists the teachers of that type, and the chosen teacher's room opens with the question sent on its socket.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherAssistantTest {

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
    public void theAssistantWalksThroughItsSteps() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        AppScreen.bindWebSocketService();
        String content = Base64.encodeToString("{\"global_type\":\"ask_question\",\"func_type\":\"teacher_assistant\"}"
                .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Activity page = AppScreen.launch(AppScreen.intent("-n " + RuntimeEnvironment.getApplication().getPackageName() + "/"
                + HomeActivity.class.getName() + " -d app://open?action=110&actioncontent=" + content));
        assertEquals(TeacherAssistantActivity.class, page.getClass());
        assertTrue(AppScreen.texts().contains("你好，我是小助理，你想问哪方面的问题？"));

        click(page, "婚恋情感");
        assertTrue(AppScreen.texts().contains("说说你们的相识和现在的状态\n例如：我们在一起三年了，最近常吵架"));

        ((EditText) page.findViewById(R.id.answer_fast_ask_input)).setText("他还爱我吗");
        page.findViewById(R.id.answer_fast_ask_send).performClick();
        AppScreen.settle();
        assertTrue(AppScreen.texts().contains("他还爱我吗"));
        assertTrue(AppScreen.texts().contains("告诉我你的八字"));

        click(page, "1990年01月01日 阳历");
        assertEquals(View.VISIBLE, find(page.getWindow().getDecorView(), "男/女").getVisibility());
        assertTrue(AppScreen.texts().contains("女"));

        click(page, "女");
        // the teachers of the question's type who take free chats, to choose one
        AppScreen.near(AppScreen.await("王老师"), R.id.tvConsultHim).performClick();
        Activity room = AppScreen.awaitNext();
        assertEquals(ConsultingRoomActivity.class, room.getClass());
        assertEquals("r7", room.getIntent().getStringExtra("extra_room_id"));
        assertTrue(server.asked("GET /api/server_category_teacher_list", ""));
        AppScreen.await("王老师");
        for (int i = 0; i < 10 && server.frames.stream().noneMatch(f -> f.contains("sendMsg")); i++) {
            AppScreen.settle();
        }
        assertTrue("frames: " + server.frames, server.frames.stream().anyMatch(f -> f.contains("sendMsg")
                && f.contains("他还爱我吗") && f.contains("1990年01月01日 阳历") && f.contains("女")));
    }

    private static void click(Activity page, String text) {
        find(page.getWindow().getDecorView(), text).performClick();
        AppScreen.settle();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
