package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.fm.live.FMLiveActivity;
import com.lanvovo.dashi.fm.live.player.MediaPlayerManager;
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
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.file.Paths;
import java.time.Duration;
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
    public void touchingTheSeekBarWithoutMovingItKeepsThePlaceInTheProgramme() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(480_000, 0));
        AppScreen.savedLogin("42", "token");
        ((FMService) Router.getService("/fms/main")).goFMLive(FMTypeEnum.TEACHER.getType(), "201", "502");
        Activity player = AppScreen.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        try {
            // a minute into the eight-minute programme
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            SeekBar bar = player.findViewById(com.lanvovo.dashi.fm.R.id.fm_live_seek_bar);
            int before = bar.getProgress();
            assertTrue("not playing: " + before, before > 0);
            // a touch that lets go where it began
            SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
            listener.onStartTrackingTouch(bar);
            listener.onStopTrackingTouch(bar);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(before + " became " + bar.getProgress(), bar.getProgress() >= before);
        } finally {
            // the player is one for the whole process: the next test's player opens on a stopped one
            MediaPlayerManager.getInstance(player).stop();
            shadowOf(Looper.getMainLooper()).idle();
        }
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
