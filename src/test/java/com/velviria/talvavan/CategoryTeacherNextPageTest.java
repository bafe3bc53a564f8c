package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** A service category's teacher list asks again for a next page whose request failed. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTeacherNextPageTest {

    private RoomServer server;
    private Path pages;

    @Before
    public void startServer() throws Exception {
        pages = Files.createTempDirectory("pages");
        Files.createDirectories(pages.resolve("api"));
        server = new RoomServer(pages, Paths.get("src/test/resources/answers").toAbsolutePath());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        teachers("王老师", 1);
        AskTabConsultTest.openAskTab();
        ((View) AppScreen.await("婚恋情感").getParent()).performClick();
        AppScreen.awaitNext();
        View list = AppScreen.row(AppScreen.await("王老师"));
        while (!(list instanceof SmartRefreshLayout)) {
            list = (View) list.getParent();
        }

        Files.write(pages.resolve("api/server_category_teacher_list.json"), "not json".getBytes(StandardCharsets.UTF_8));
        assertTrue(((SmartRefreshLayout) list).autoLoadMore());
        AppScreen.settle();
        teachers("李老师", 2);
        assertTrue(((SmartRefreshLayout) list).autoLoadMore());
        AppScreen.settle();
        AppScreen.await("李老师");
        assertEquals(server.requests.toString(), 2, server.requests.stream()
                .filter(r -> r.startsWith("GET /api/server_category_teacher_list ") && r.matches("(?s).*[ &]page=2[& ].*")).count());
    }

    /** The answer to the next teacher list request: one teacher, on this page of two. */
    private void teachers(String nickname, int page) throws Exception {
        Files.write(pages.resolve("api/server_category_teacher_list.json"), ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"teacher\":"
                + "{\"id\":\"7\",\"score\":4.5},\"nickname\":\"" + nickname + "\",\"service\":[\"八字\"],\"ask_money\":\"9.9\"}],"
                + "\"pager\":{\"current_page\":" + page + ",\"total_page\":2}}}").getBytes(StandardCharsets.UTF_8));
    }
}
