package com.velviria.talvavan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The ask-teacher tab shows its banner, the teachers recommended for the user (each card's texts apart) and the recommended fast tests. */
@RunWith(RobolectricTestRunner.class)
public class AskTabSectionsTest {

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
    public void theTabShowsTheBannerTheRecommendedTeachersAndTheFastTests() throws Exception {
        AskTabConsultTest.openAskTab();
        TextView teacher = AppScreen.await("王老师");
        RecyclerView list = (RecyclerView) AppScreen.near(teacher, R.id.base_refresh_list);
        assertTextsApart(AppScreen.row(teacher));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppScreen.await("李老师");
        list.scrollToPosition(0);
        AppScreen.settle();
        View banner = list.findViewById(R.id.banner_view);
        assertTrue("the banner is " + banner.getHeight() + " px high", banner.getHeight() > 0);
    }

    /** No two shown texts inside the view overlap on screen. */
    static void assertTextsApart(View view) {
        List<Rect> rects = new ArrayList<>();
        List<String> names = new ArrayList<>();
        collect(view, rects, names);
        for (int i = 0; i < rects.size(); i++) {
            for (int j = i + 1; j < rects.size(); j++) {
                assertFalse(names.get(i) + " " + rects.get(i) + " overlaps " + names.get(j) + " " + rects.get(j),
                        Rect.intersects(rects.get(i), rects.get(j)));
            }
        }
        assertTrue("texts: " + names, rects.size() > 1);
    }

    private static void collect(View view, List<Rect> rects, List<String> names) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            rects.add(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()));
            names.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), rects, names);
            }
        }
    }
}
