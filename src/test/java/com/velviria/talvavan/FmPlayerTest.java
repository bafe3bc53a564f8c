package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.fm.live.FMLiveActivity;
import com.lanvovo.dashi.fm.main.calculate.CalculateCategoryFragment;
import com.lanvovo.dashi.fm.main.calculate.model.CalculateSubjectModel;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.FMTypeEnum;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** Leaving the FM player minimizes its programme, and the home screen's centre button opens the player on it again; a calculate category's subjects show how many took each. */
@RunWith(RobolectricTestRunner.class)
public class FmPlayerTest {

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
    public void theCentreButtonOpensThePlayerOnTheProgrammeLeft() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        AppScreen.launch(AppScreen.intent(""));

        ((FMService) Router.getService("/fms/main")).goFMLive(FMTypeEnum.TEACHER.getType(), "201", "502");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<FMLiveActivity> player = Robolectric.buildActivity(FMLiveActivity.class, open).setup();
        AppScreen.settle();
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("Moon signs for the week"));
        player.pause().stop().destroy();

        AppScreen.tap(com.lanvovo.dashi.home_app.R.id.home_main_tab_middle);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FMLiveActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        Activity again = AppScreen.launch(next);
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("Moon signs for the week"));
        assertEquals(FMLiveActivity.class, again.getClass());
    }

    @Test
    public void aCalculateSubjectShowsHowManyTookIt() {
        List<CalculateSubjectModel> subjects = new Gson().fromJson("[{\"name\":\"八字精批\",\"sort\":12}]",
                new TypeToken<ArrayList<CalculateSubjectModel>>() {
                }.getType());
        Bundle args = new Bundle();
        args.putSerializable("ext_data", new ArrayList<>(subjects));
        CalculateCategoryFragment page = new CalculateCategoryFragment();
        page.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppScreen.settle();
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("12人已测"));
    }
}
