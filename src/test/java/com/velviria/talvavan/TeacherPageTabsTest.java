package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.fm.live.FMLiveActivity;
import com.lanvovo.dashi.fm.live.model.AudioListItemModel;
import com.lanvovo.dashi.ucenter.UCenterActivity;
import com.lanvovo.dashi.ucenter.tea.ProvideServerFragment;
import com.lanvovo.dashi.ucenter.tcenter.view.TeacherFMView;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A teacher card on the Ask teacher tab (it knows only the teacher's id) opens the teacher's page, whose services (their texts apart) and timeline tabs list what the server answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TeacherPageTabsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RoomServer server;

    @Before
    public void startServer() throws Exception {
        server = new RoomServer(Paths.get("src/test/resources/answers/teacher").toAbsolutePath(),
                Paths.get("src/test/resources/answers").toAbsolutePath());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void aTeacherCardOpensTheTeachersPageWithItsServicesAndTimeline() throws Exception {
        Activity home = AskTabConsultTest.openAskTab();
        AppScreen.row(AppScreen.await("张老师")).performClick();
        Activity teacher = AppScreen.awaitNext();
        assertEquals(UCenterActivity.class, teacher.getClass());
        AskTabSectionsTest.assertTextsApart((View) AppScreen.row(AppScreen.await("八字详批")).getParent());

        CommonNavigator tabs = (CommonNavigator) ((ControllerTab) teacher.findViewById(R.id.ucenter_user_tab)).getNavigator();
        ((View) tabs.getPagerTitleView(0)).performClick();
        AppScreen.await("#今日运势#");
    }

    @Test
    public void aSecondTapOnFollowKeepsTheTeacherFollowed() throws Exception {
        // the follow request succeeds
        Files.writeString(answers().resolve("user_ids.POST.json"), "{\"code\":200,\"msg\":\"ok\"}");
        AskTabConsultTest.openAskTab();
        AppScreen.row(AppScreen.await("张老师")).performClick();
        Activity teacher = AppScreen.awaitNext();
        TextView follow = teacher.findViewById(R.id.ucenter_topbar_item_right_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        AppScreen.await("已关注");
        // a second tap past the double-tap guard
        Thread.sleep(600);
        follow.performClick();
        AppScreen.settle();
        assertEquals("已关注", follow.getText().toString());
    }

    @Test
    public void aServicesPriceAnsweredWithoutDataLeavesThePageRunning() throws Exception {
        // the price of the selected service fails on the server, with no data
        Files.writeString(answers().resolve("teacher_service_price.json"), "{\"code\":500,\"msg\":\"服务繁忙\"}");
        // what would end the app on a phone: an error that reaches the thread's handler
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            AskTabConsultTest.openAskTab();
            AppScreen.row(AppScreen.await("张老师")).performClick();
            AppScreen.awaitNext();
            AppScreen.await("八字详批");
            AppScreen.settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertTrue("uncaught: " + uncaught, uncaught.isEmpty());
    }

    @Test
    public void aServicesRequestThatFailsShowsTheErrorRowWhoseTapAsksAgain() throws Exception {
        // the teacher's services fail: the server's answer is not json
        Files.writeString(answers().resolve("tea_service.json"), "not json");
        AskTabConsultTest.openAskTab();
        AppScreen.row(AppScreen.await("张老师")).performClick();
        FragmentActivity teacher = (FragmentActivity) AppScreen.awaitNext();
        AppScreen.settle();
        View services = null;
        for (Fragment page : teacher.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : page.getChildFragmentManager().getFragments()) {
                if (tab instanceof ProvideServerFragment) {
                    services = tab.getView();
                }
            }
        }
        assertEquals(View.GONE, services.findViewById(R.id.loading_view).getVisibility());
        View error = services.findViewById(R.id.error_view);
        assertTrue("the error view is shown", error.isShown());

        long asked = server.requests.stream().filter(r -> r.startsWith("GET /api/tea_service ")).count();
        error.performClick();
        AppScreen.settle();
        assertEquals(server.requests.toString(), asked + 1, server.requests.stream().filter(r -> r.startsWith("GET /api/tea_service ")).count());
    }

    @Test
    public void aTapOnTheTeachersFmBarOpensItsFmLive() throws Exception {
        AppScreen.savedLogin("42", "token");
        TeacherFMView fm = new TeacherFMView(Robolectric.buildActivity(Activity.class).setup().get());
        // a tap before the album has come opens nothing
        fm.findViewById(R.id.container).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AudioListItemModel audio = new AudioListItemModel();
        audio.setTeacherUid("201");
        audio.setId("502");
        List<AudioListItemModel> list = new ArrayList<>();
        list.add(audio);
        fm.setMarqueeData(list);
        fm.findViewById(R.id.container).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FMLiveActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
    }

    /** The api folder of answers put in front of the teacher's; the server is started again with it. */
    private Path answers() throws Exception {
        server.stop();
        Path api = folder.newFolder("api").toPath();
        server = new RoomServer(folder.getRoot().toPath(), Paths.get("src/test/resources/answers/teacher").toAbsolutePath(),
                Paths.get("src/test/resources/answers").toAbsolutePath());
        return api;
    }
}
