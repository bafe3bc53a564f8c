package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanvovo.dashi.home.web.LingJiWebActivity;
import com.lanvovo.dashi.home.web.LingJiWebFragment;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.pay.internal.ingot.IngotRechargeActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;
import java.util.List;

import oms.mmc.web.WebIntentParams;
import server.ApiServer;

/** The Mine tab's rows carry their labels, and the header's member centre, points mall, wallet and avatar open their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MineHeaderTest {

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

    private static String openedUrl(Activity from) throws Exception {
        Activity web = AppScreen.followFrom(from);
        assertEquals(LingJiWebActivity.class, web.getClass());
        web.finish(); // back to Mine
        return ((WebIntentParams) web.getIntent().getParcelableExtra(LingJiWebFragment.KEY_PARAMS)).getUrl();
    }

    @Test
    public void theMineRowsAreLabelledAndTheHeadersEntriesOpenTheirPages() throws Exception {
        AppScreen.savedLogin("10086", "token");
        AppScreen.boundPhone("10086", "13800138000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_mine).performClick();
        AppScreen.await("New user");
        List<String> texts = AppScreen.texts();
        for (int label : new int[]{R.string.me_order_title, R.string.me_order_consult, R.string.me_item_help, R.string.me_item_setting,
                R.string.me_wallet, R.string.me_points_mall, R.string.me_member_center}) {
            assertTrue(texts.toString(), texts.contains(home.getString(label)));
        }

        AppScreen.tap(R.id.cl_vip);
        assertEquals("https://web.example/member_center", openedUrl(home));
        AppScreen.tap(R.id.bg_market);
        assertEquals("https://web.example/points_mall", openedUrl(home));
        AppScreen.tap(R.id.bg_wallet);
        Activity wallet = AppScreen.followFrom(home);
        assertEquals(IngotRechargeActivity.class, wallet.getClass());
        wallet.finish();
        AppScreen.tap(R.id.me_user_avatar);
        assertTrue("the avatar opens a page", AppScreen.followFrom(home) != home);
    }
}
