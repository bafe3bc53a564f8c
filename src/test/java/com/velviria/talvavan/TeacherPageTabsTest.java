package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UCenterActivity;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;

/** A teacher card on the Ask teacher tab (it knows only the teacher's id) opens the teacher's page, whose services (their texts apart) and timeline tabs list what the server answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TeacherPageTabsTest {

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
}
