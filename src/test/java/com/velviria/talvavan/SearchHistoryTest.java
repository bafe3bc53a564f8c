package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.Collections;

import server.ApiServer;

/** A search that finds nothing shows the recommended keywords; the keyword lands in the history, beside the hot tags (once). */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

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
    public void aSearchWithoutResultsRecommendsKeywordsAndIsKeptInTheHistory() throws Exception {
        ((RecommendService) ARouter.getInstance().build("/recoms/main").navigation()).routerSearch();
        Activity search = AppScreen.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppScreen.await("塔罗运势");

        EditText input = search.findViewById(R.id.recommend_search_input);
        input.setText("紫微斗数");
        search.findViewById(R.id.recommend_search_go).performClick();
        AppScreen.await(search.getString(R.string.recommend_search_recommend));
        AppScreen.await("八字合婚");

        input.setText("");
        AppScreen.await(search.getString(R.string.recommend_search_history));
        AppScreen.await("紫微斗数");
        assertEquals(AppScreen.texts().toString(), 1, Collections.frequency(AppScreen.texts(), "塔罗运势"));
    }
}
