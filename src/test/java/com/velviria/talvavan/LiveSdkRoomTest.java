package com.velviria.talvavan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melterio.livesdk.R;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import server.ApiServer;

/**
 * The live SDK's viewer room, entered from the home screen's Live page: the room's data, messages
 * and gifts from the answers, and a typed message on the room's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSdkRoomTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(Paths.get("src/test/resources/answers").toAbsolutePath(), 0).start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        AppScreen.savedLogin("10086", "token");
        AppScreen.boundPhone("10086", "13800000000");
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

    /** The home screen, with its Live page shown. */
    static Activity livePage() throws Exception {
        Activity home = AppScreen.launch(AppScreen.intent(""));
        ViewPager pages = home.findViewById(com.lanvovo.dashi.home_app.R.id.re_main_search_vp);
        pages.setCurrentItem(2);
        AppScreen.settle();
        return home;
    }

    /** Taps the Live page's room and enters it. */
    static Activity enterRoom() throws Exception {
        Activity home = livePage();
        ViewPager pages = home.findViewById(com.lanvovo.dashi.home_app.R.id.re_main_search_vp);
        RecyclerView list = pages.getChildAt(2).findViewById(com.talvavan.lingjidashi.base.R.id.base_recycler_view);
        list.getChildAt(list.getChildCount() - 1).performClick();
        return AppScreen.followFrom(home);
    }

    /** Each view shows on the screen, apart from the others, and no view that the page draws after it covers it. */
    static void assertApart(ViewGroup page, View... views) {
        AppScreen.assertApart(views);
        Rect screen = AppScreen.onScreen(page.getRootView());
        for (int i = 0; i < views.length; i++) {
            Rect at = AppScreen.onScreen(views[i]);
            assertTrue(views[i] + " at " + at, screen.contains(at) && views[i].isShown());
            View child = views[i];
            while (child.getParent() != page) {
                child = (View) child.getParent();
            }
            for (int k = page.indexOfChild(child) + 1; k < page.getChildCount(); k++) {
                View over = page.getChildAt(k);
                assertFalse(over + " covers " + views[i], over.isShown() && !AppScreen.onScreen(over).isEmpty() && Rect.intersects(at, AppScreen.onScreen(over)));
            }
        }
    }

    @Test
    public void theViewerRoomShowsItsDataMessagesAndGiftsAndSendsTypedText() throws Exception {
        Activity room = enterRoom();
        AppScreen.settle();
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().containsAll(java.util.Arrays.asList(
                "Evening tarot", "Teacher Qin", "Welcome, ask me anything", "Will I change jobs this year?")));
        View bottomBar = room.findViewById(R.id.roomBottomView);
        assertApart((ViewGroup) bottomBar.getParent(), room.findViewById(R.id.anchorInfoView).findViewById(R.id.nameTv),
                AppScreen.await("Welcome, ask me anything"), bottomBar, room.findViewById(R.id.roomRightMenuView));

        AppScreen.tap(R.id.tvComment);
        ((EditText) AppScreen.windows().get(AppScreen.windows().size() - 1).findViewById(R.id.contentEdt))
                .setText("Thank you, teacher");
        AppScreen.tap(R.id.sendTv);
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("Thank you, teacher"));

        AppScreen.tap(R.id.ivReward);
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("Crystal ball"));
    }
}
