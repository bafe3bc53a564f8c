package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.answer.R;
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

/** The user's orders: the questions, the consult orders and the touting each add their next page below the first. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersNextPageTest {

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
    public void eachListAddsItsNextPageBelowTheFirst() throws Exception {
        page("question_list", "{\"id\":31,\"ask_type\":1,\"ask\":\"他还爱我吗\",\"status\":1,\"teacher\":{\"id\":\"7\"}}", 1);
        page("consulting_room_list", "{\"room_id\":\"r9\",\"service_name\":\"八字详批\",\"status\":1,\"user\":{\"id\":\"7\"}}", 1);
        page("touting_list", "{\"ask\":{\"id\":41,\"ask\":\"明年能升职吗\",\"status\":1},\"teacher\":{\"id\":\"7\"}}", 1);
        Activity orders = MyOrdersTest.openQuestionOrders();
        ViewPager pager = orders.findViewById(R.id.view_pager);

        pager.setCurrentItem(1);
        page("question_list", "{\"id\":32,\"ask_type\":1,\"ask\":\"她会回来吗\",\"status\":1,\"teacher\":{\"id\":\"7\"}}", 2);
        assertNextPageAdded("他还爱我吗", "她会回来吗");

        pager.setCurrentItem(0);
        page("consulting_room_list", "{\"room_id\":\"r10\",\"service_name\":\"流年运势\",\"status\":1,\"user\":{\"id\":\"7\"}}", 2);
        assertNextPageAdded("八字详批", "流年运势");

        pager.setCurrentItem(3);
        page("touting_list", "{\"ask\":{\"id\":42,\"ask\":\"今年适合搬家吗\",\"status\":1},\"teacher\":{\"id\":\"7\"}}", 2);
        assertNextPageAdded("明年能升职吗", "今年适合搬家吗");
    }

    /** The answer to the next request of this list: one row, on this page of two. */
    private void page(String list, String row, int page) throws Exception {
        Files.write(pages.resolve("api/" + list + ".json"), ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[" + row
                + "],\"pager\":{\"current_page\":" + page + ",\"total_count\":2,\"total_page\":2}}}").getBytes(StandardCharsets.UTF_8));
    }

    /** The list that shows the first page's row loads more, and then holds one row more, the next page's. */
    private static void assertNextPageAdded(String first, String next) {
        RecyclerView rows = (RecyclerView) AppScreen.row(AppScreen.await(first)).getParent();
        int before = rows.getAdapter().getItemCount();
        View list = rows;
        while (!(list instanceof SmartRefreshLayout)) {
            list = (View) list.getParent();
        }
        assertTrue(((SmartRefreshLayout) list).autoLoadMore());
        AppScreen.settle();
        assertEquals(before + 1, rows.getAdapter().getItemCount());
        rows.scrollToPosition(before);
        AppScreen.settle();
        AppScreen.await(next);
    }
}
