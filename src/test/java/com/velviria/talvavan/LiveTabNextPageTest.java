package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.home_app.R;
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

/** The Recommend tab's Live page adds its next page below the first, and asks again for a next page whose request failed. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabNextPageTest {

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
    public void theNextPageOfRoomsIsInsertedBelowTheFirst() throws Exception {
        rooms("3001", "Evening tarot", 1);
        RecyclerView list = openLiveTab();
        int before = list.getAdapter().getItemCount();
        int[] insertedAt = {-1};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                insertedAt[0] = positionStart;
            }
        });

        rooms("3002", "Morning runes", 2);
        assertTrue(((SmartRefreshLayout) list.getParent()).autoLoadMore());
        AppScreen.settle();
        assertEquals(before + 1, list.getAdapter().getItemCount());
        assertEquals(before, insertedAt[0]);
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        rooms("3001", "Evening tarot", 1);
        RecyclerView list = openLiveTab();

        Files.write(pages.resolve("api/live_info_list.json"), "not json".getBytes(StandardCharsets.UTF_8));
        assertTrue(((SmartRefreshLayout) list.getParent()).autoLoadMore());
        AppScreen.settle();
        rooms("3002", "Morning runes", 2);
        assertTrue(((SmartRefreshLayout) list.getParent()).autoLoadMore());
        AppScreen.settle();
        assertEquals(server.requests.toString(), 2, server.requests.stream()
                .filter(r -> r.startsWith("GET /api/live_info_list ") && r.matches("(?s).*[ &?]page=2[& ].*")).count());
    }

    /** The answer to the next live list request: one room, on this page of two. */
    private void rooms(String id, String title, int page) throws Exception {
        Files.write(pages.resolve("api/live_info_list.json"), ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":\"" + id
                + "\",\"uid\":\"201\",\"title\":\"" + title + "\",\"status\":1}],\"pager\":{\"current_page\":" + page
                + ",\"total_page\":2}}}").getBytes(StandardCharsets.UTF_8));
    }

    /** Opens the home screen on a saved login and turns to its Live tab; returns the tab's room list. */
    private static RecyclerView openLiveTab() throws Exception {
        AppScreen.savedLogin("10086", "token");
        AppScreen.boundPhone("10086", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        ViewPager tabs = home.findViewById(R.id.re_main_search_vp);
        tabs.setCurrentItem(2);
        AppScreen.settle();
        return tabs.getChildAt(2).findViewById(com.talvavan.lingjidashi.base.R.id.base_recycler_view);
    }
}
