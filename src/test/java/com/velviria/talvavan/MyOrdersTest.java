package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.mine.MineAskTeacherActivity;
import com.lanvovo.dashi.answer.mine.dialog.QuestionPublicOptionsDialog;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/**
 * The Mine tab's questions open the user's orders: the question tabs list the questions, the touting tab the posts, a
 * consult order opens its paid room; a question is made public.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    private RoomServer server;

    @Before
    public void startServer() throws Exception {
        server = new RoomServer(Paths.get("src/test/resources/answers").toAbsolutePath());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Starts at the home screen, and opens the orders from the Mine tab's questions. */
    static Activity openQuestionOrders() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_mine).performClick();
        AppScreen.settle();
        View header = AppScreen.row(AppScreen.shown(com.lanvovo.dashi.me.R.id.me_user_avatar));
        ((RecyclerView) header.getParent()).scrollToPosition(1);
        AppScreen.settle();
        AppScreen.tap(com.lanvovo.dashi.me.R.id.question);
        Activity orders = AppScreen.awaitNext();
        assertEquals(MineAskTeacherActivity.class, orders.getClass());
        return orders;
    }

    @Test
    public void theTabsListTheQuestionsAndTheTouting() throws Exception {
        Activity orders = openQuestionOrders();
        AppScreen.await("他还爱我吗");
        assertTrue(server.asked("GET /api/question_list", ""));

        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(3);
        AppScreen.await("明年能升职吗");

        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(0);
        AppScreen.row(AppScreen.await("八字详批")).performClick();
        Intent room = AppScreen.awaitStarted();
        assertEquals("r9", room.getStringExtra("extra_room_id"));
        assertEquals(ConsultRoomTypeEnum.PAY, room.getSerializableExtra("extra_consult_room_type"));

        // the question is made public
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(2);
        AppScreen.settle();
        AppScreen.await("私密").performClick();
        AppScreen.settle();
        DialogFragment options = (DialogFragment) ((FragmentActivity) orders).getSupportFragmentManager()
                .findFragmentByTag(QuestionPublicOptionsDialog.class.getName());
        ((AlertDialog) options.getDialog()).getListView().performItemClick(null, 0, 0);
        AppScreen.await("公开");
        assertTrue(server.asked("POST /api/question_public_status", "is_public=1"));
    }
}
