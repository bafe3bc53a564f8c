package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.lanvovo.dashi.me.MeRoutes;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UCenterActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;

import server.ApiServer;

/** A teacher card on the Ask teacher tab opens the teacher's page with its services and timeline; a follow row opens a user's page with the user's timeline. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class UserPagesTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    private void answerFrom(String folder) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new ApiServer(Paths.get("src/test/resources/answers", folder).toAbsolutePath(), 0).start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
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

    @Test
    public void aTeachersAndAUsersPageShowTheirLists() throws Exception {
        answerFrom("");
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_ask).performClick();
        AppScreen.waitFor("张老师");
        AppScreen.tapRow("张老师");
        Activity teacher = AppScreen.followFrom(home);
        assertEquals(UCenterActivity.class, teacher.getClass());
        AppScreen.waitFor("八字详批");
        CommonNavigator tabs = (CommonNavigator) ((ControllerTab) teacher.findViewById(R.id.ucenter_user_tab)).getNavigator();
        ((View) tabs.getPagerTitleView(0)).performClick();
        AppScreen.waitFor("回答了#今年桃花运#");

        answerFrom("ucenter_user");
        MeRoutes.openFollowPage(true, "小明", "42");
        Activity follows = AppScreen.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppScreen.waitFor("小月");
        AppScreen.tapRow("小月");
        Activity user = AppScreen.followFrom(follows);
        assertEquals(UCenterActivity.class, user.getClass());
        AppScreen.waitFor("回答了#搬家选哪个月#");
    }
}
