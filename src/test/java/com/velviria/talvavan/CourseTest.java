package com.velviria.talvavan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.me.course.ui.MyCourseActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.List;

import server.ApiServer;

/** Mine's course page (/mine/course) lists the user's courses from the API server; a tap opens the course's overview with its lessons. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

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
    public void myCoursesOpenTheCourseOverview() throws Exception {
        AppScreen.savedLogin("42", "token");
        Activity courses = AppScreen.launch(new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class));
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("Tarot for beginners"));

        RecyclerView list = courses.findViewById(com.lanvovo.dashi.me.R.id.base_recycler_view);
        list.getChildAt(0).performClick();
        AppScreen.settle();
        Activity overview = AppScreen.followFrom(courses);
        RecyclerView rows = overview.findViewById(com.lanvovo.dashi.me.R.id.base_recycler_view);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppScreen.settle();
        texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("Lesson one: the major arcana"));
    }
}
