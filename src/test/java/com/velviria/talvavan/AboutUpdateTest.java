package com.velviria.talvavan;

import android.app.Activity;

import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;

import server.ApiServer;

/** Mine → settings → about → check for updates: a newer version from the version service shows the update dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AboutUpdateTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(Paths.get("src/test/resources/answers").toAbsolutePath(), 0).start();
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
    public void aNewerVersionShowsTheUpdateDialog() throws Exception {
        AppScreen.savedLogin("10086", "token");
        AppScreen.boundPhone("10086", "13800138000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_mine).performClick();
        AppScreen.await(home.getString(R.string.me_item_setting));
        AppScreen.tap(R.id.me_item_setting);
        Activity settings = AppScreen.followFrom(home);
        AppScreen.tap(R.id.setting_about);
        AppScreen.followFrom(settings);
        AppScreen.tap(R.id.update_layout);
        AppScreen.await("修复了一些问题");
        AppScreen.await(settings.getString(R.string.update_banbengengxin) + " 9.9.9");
    }
}
