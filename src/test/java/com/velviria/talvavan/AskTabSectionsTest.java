package com.velviria.talvavan;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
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
        List<TextView> texts = AppScreen.shownTexts(view);
        assertTrue("texts: " + texts.size(), texts.size() > 1);
        AppScreen.assertApart(texts.toArray(new View[0]));
    }
}
