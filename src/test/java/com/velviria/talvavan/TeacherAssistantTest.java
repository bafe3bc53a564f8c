package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.activity.ConsultingRoomActivity;
import com.lanvovo.dashi.answer.fastask.TeacherAssistantActivity;
import com.lanvovo.dashi.home_app.main.HomeActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import server.ApiServer;

/** The teacher assistant, opened by its action, asks the question type, the question, the bazi and the gender in turn. */
@RunWith(RobolectricTestRunner.class)
public class TeacherAssistantTest {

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
    public void theAssistantWalksThroughItsSteps() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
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
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsultingRoomActivity.class.getName(), next.getComponent().getClassName());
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
