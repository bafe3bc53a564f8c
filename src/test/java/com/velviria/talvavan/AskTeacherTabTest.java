package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.fragment.AskTeacherMainFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** The home screen's ask-teacher tab loads its list from the API server, shows its error state, retries and refreshes. */
@RunWith(RobolectricTestRunner.class)
public class AskTeacherTabTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;
    private Path answers;

    @Before
    public void startServer() throws Exception {
        answers = Files.createTempDirectory("answers");
        Files.createDirectories(answers.resolve("api"));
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
    public void theTabShowsTheServersTeachersAndAPullAsksAgain() throws Exception {
        putAnswers("张老师");
        View page = openAskTeacherTab();
        await(page, "张老师");
        await(page, "婚恋情感");

        putAnswers("李老师");
        ((SmartRefreshLayout) page.findViewById(R.id.base_refresh_layout)).autoRefresh();
        await(page, "李老师");
    }

    @Test
    public void anErrorAnswerShowsTheRetryStateAndARetryLoads() throws Exception {
        View page = openAskTeacherTab();
        String error = RuntimeEnvironment.getApplication().getString(com.talvavan.lingjidashi.base.R.string.base_status_error);
        TextView retry = await(page, error);
        assertEquals(View.GONE, page.findViewById(R.id.base_refresh_layout).getVisibility());

        putAnswers("张老师");
        retry.performClick();
        await(page, "张老师");
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void aPullThatFailsCanBePulledAgain() throws Exception {
        putAnswers("张老师");
        View page = openAskTeacherTab();
        await(page, "张老师");
        SmartRefreshLayout refresh = page.findViewById(R.id.base_refresh_layout);

        Files.delete(answers.resolve("api/main_banner.json"));
        assertTrue(refresh.autoRefresh());
        AppScreen.settle();
        putAnswers("李老师");
        assertTrue("the failed pull has ended", refresh.autoRefresh());
        await(page, "李老师");
    }

    /** The answers folder's files, with the teacher's name set. */
    private void putAnswers(String teacher) throws Exception {
        Path from = Paths.get(getClass().getResource("/answers/api").toURI());
        for (String name : new String[]{"main_banner.json", "teacher_server_category.json", "teacher_list.json"}) {
            String json = new String(Files.readAllBytes(from.resolve(name)), StandardCharsets.UTF_8);
            Files.write(answers.resolve("api").resolve(name), json.replace("张老师", teacher).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Starts the app with a kept login and a bound phone, and taps the ask-teacher tab; returns the tab's page. */
    private static View openAskTeacherTab() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        FragmentActivity home = (FragmentActivity) AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_ask).performClick();
        AppScreen.settle();
        Fragment tab = find(home.getSupportFragmentManager());
        if (tab == null) {
            throw new AssertionError("no ask-teacher page in " + home);
        }
        return tab.getView();
    }

    private static Fragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof AskTeacherMainFragment ? fragment : find(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the page shows the text; returns the view showing it. */
    private static TextView await(View page, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            texts.clear();
            for (TextView shown : shown(page, new ArrayList<>())) {
                if (text.equals(shown.getText().toString())) {
                    return shown;
                }
                texts.add(shown.getText().toString());
            }
            Thread.sleep(50);
        }
        throw new AssertionError("\"" + text + "\" not shown; shown: " + texts);
    }

    private static List<TextView> shown(View view, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
