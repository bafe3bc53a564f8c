package com.velviria.talvavan;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.me.MineFragment;
import com.lanvovo.dashi.me.main.item.UserViewBinder;
import com.lanvovo.dashi.service.login.User;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;

import server.ApiServer;

/** The home screen's Mine tab shows the logged-in user's name and counts as the API server answers them, and opens the favourites and the visit history, whose row shows its texts apart. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;
    private Path answers;

    @Before
    public void startServer() throws Exception {
        answers = Files.createTempDirectory("answers");
        Files.createDirectories(answers.resolve("api"));
        Files.write(answers.resolve("api").resolve("user_info_url.json"),
                "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"id\": \"42\", \"nickname\": \"小明\", \"care_count\": 7, \"fans_count\": 3, \"phone\": \"13800000000\"}}"
                        .getBytes(StandardCharsets.UTF_8));
        Files.write(answers.resolve("api").resolve("visit_history.json"),
                "{\"code\": 200, \"msg\": \"ok\", \"data\": [{\"uid\": \"7\", \"nickname\": \"王老师\", \"label\": \"命理\", \"is_online\": true}]}"
                        .getBytes(StandardCharsets.UTF_8));
        server = new ApiServer(answers, 0).start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void restore() {
        server.stop();
        if (configured == null) {
            System.clearProperty(ApiHost.PROPERTY);
        } else {
            System.setProperty(ApiHost.PROPERTY, configured);
        }
    }

    @Test
    public void theMineTabShowsTheUsersNameAndCounts() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_mine).performClick();
        String follow = "7\n" + home.getString(com.lanvovo.dashi.me.R.string.me_user_focus);
        List<String> texts = AppScreen.texts();
        for (int i = 0; i < 20 && !(texts.contains("小明") && texts.contains(follow)); i++) {
            AppScreen.settle();
            texts = AppScreen.texts();
        }
        if (!texts.contains("小明") || !texts.contains(follow)) {
            throw new AssertionError("the user's header is not shown; shown: " + texts);
        }
        AppScreen.tap(com.lanvovo.dashi.me.R.id.me_user_collect);
        Activity favourites = AppScreen.followFrom(home);
        if (!(favourites instanceof com.lanvovo.dashi.topic.collect.CollectActivity)) {
            throw new AssertionError("the favourites button opened " + favourites);
        }
        favourites.finish(); // back to Mine
        AppScreen.tap(com.lanvovo.dashi.me.R.id.me_user_dynamic);
        AppScreen.followFrom(home);
        AskTabSectionsTest.assertTextsApart(AppScreen.row(AppScreen.await("王老师")));
    }

    @Test
    public void aPullOnMineLoadsTheUserAgain() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_mine).performClick();
        awaitOnMine(home, "小明");

        Files.write(answers.resolve("api").resolve("user_info_url.json"),
                "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"id\": \"42\", \"nickname\": \"小刚\", \"phone\": \"13800000000\"}}"
                        .getBytes(StandardCharsets.UTF_8));
        Thread.sleep(5500); // a pull within 5 s of the last load only ends the pull
        Fragment mine = find(((FragmentActivity) home).getSupportFragmentManager());
        ((SmartRefreshLayout) mine.getView().findViewById(com.lanvovo.dashi.me.R.id.base_refresh_layout)).autoRefresh();
        awaitOnMine(home, "小刚");
    }

    @Test
    public void theHeaderShowsAUserThatHasNoIdYet() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        User user = new User();
        user.setNickname("小红");
        RAdapter adapter = new RAdapter(new Items(Collections.singletonList(user)));
        adapter.register(User.class, new UserViewBinder(home));
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(adapter);
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(list);
        AppScreen.await("小红");
    }

    /** Lets the app run until the Mine page shows a text view with this text; returns it. */
    private static TextView awaitOnMine(Activity home, String text) {
        for (int round = 0; round < 20; round++) {
            Fragment mine = find(((FragmentActivity) home).getSupportFragmentManager());
            if (mine != null && mine.getView() != null) {
                for (TextView shown : AppScreen.shownTexts(mine.getView())) {
                    if (text.equals(shown.getText().toString())) {
                        return shown;
                    }
                }
            }
            AppScreen.settle();
        }
        throw new AssertionError("\"" + text + "\" not shown on Mine; shown: " + AppScreen.texts());
    }

    private static Fragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment;
            }
            Fragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
