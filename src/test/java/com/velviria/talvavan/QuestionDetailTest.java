package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.lanvovo.dashi.answer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/** A question of the user's orders opens its detail with the teacher's answer; a follow-up question is sent and the detail loads again. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailTest {

    private RoomServer server;

    @Before
    public void startServer() throws Exception {
        server = new RoomServer(Paths.get("src/test/resources/answers").toAbsolutePath());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** From the home screen's orders, the question's detail. */
    static void openQuestionDetail() throws Exception {
        MyOrdersTest.openQuestionOrders();
        AppScreen.row(AppScreen.await("他还爱我吗")).performClick();
        AppScreen.await("他仍然在乎你，先好好谈一次");
    }

    @Test
    public void theDetailShowsTheAnswerAndSendsAFollowUpQuestion() throws Exception {
        openQuestionDetail();
        ((View) AppScreen.await("追问").getParent()).performClick();
        AppScreen.settle();
        ((EditText) AppScreen.shown(R.id.input)).setText("那我该主动吗");
        AppScreen.shown(R.id.confirm).performClick();
        AppScreen.settle();
        assertTrue(server.requests.toString(), server.asked("POST /api/press_question", "ask_id=31"));
        assertTrue(server.asked("POST /api/press_question", "question=" + java.net.URLEncoder.encode("那我该主动吗", "UTF-8")));
        assertEquals(2, server.requests.stream().filter(r -> r.startsWith("GET /api/question_detail")).count());
        AppScreen.await("他仍然在乎你，先好好谈一次");
    }
}
