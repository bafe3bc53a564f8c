package com.velviria.talvavan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melterio.livesdk.LiveSdk;
import com.melterio.livesdk.R;
import com.melterio.livesdk.view.clearScreen.ClearScreenLayout;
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

    /** A touch at x on the room's screen with the given fingers (pointer ids), the first at x and each next one 40px right. */
    private static MotionEvent touch(long downTime, int action, float x, int... ids) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ids.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
        for (int i = 0; i < ids.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = ids[i];
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + 40 * i;
            coords[i].y = 300;
        }
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, ids.length, properties, coords,
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void aTwoFingerTouchWhoseFirstFingerLiftsFirstIsTakenByTheRoomsScreen() throws Exception {
        Activity home = livePage();
        LiveSdk.INSTANCE.startUserLive(home, "3001", 0);
        Activity room = AppScreen.followFrom(home);
        ClearScreenLayout screen = (ClearScreenLayout) AppScreen.near(AppScreen.await("Welcome, ask me anything"), R.id.clearScreen);
        long down = SystemClock.uptimeMillis();
        // the first finger goes down, a second joins it, the first lifts and the second moves on
        screen.onInterceptTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 100, 0));
        screen.onInterceptTouchEvent(touch(down, MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 0, 1));
        screen.onInterceptTouchEvent(touch(down, MotionEvent.ACTION_POINTER_UP, 100, 0, 1));
        screen.onInterceptTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 200, 1));
        screen.onInterceptTouchEvent(touch(down, MotionEvent.ACTION_UP, 200, 1));
        assertFalse(room.isFinishing());
    }
}
