package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.consultservice.code.CoinRecordEnum;
import com.lanvovo.dashi.pay.internal.ingot.IngotRecordActivity;
import com.lanvovo.dashi.pay.internal.prize.UserPrizeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import server.ApiServer;

/** The ingot record and coupon actions open their pages, which list the API server's records and coupons. */
@RunWith(RobolectricTestRunner.class)
public class IngotRecordCouponTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(Paths.get("src/test/resources/answers").toAbsolutePath(), 0).start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        AppScreen.savedLogin("42", "token");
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
    public void theRecordActionOpensTheIngotRecordsOnItsKind() throws Exception {
        Activity records = WalletTest.openAction("user", "consume_record");
        assertEquals(IngotRecordActivity.class, records.getClass());
        assertEquals(CoinRecordEnum.CONSUME.ordinal(),
                ((ViewPager) records.findViewById(com.lanvovo.dashi.pay.R.id.pay_record_pager)).getCurrentItem());
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("连线静心老师") && texts.contains("-30"));
    }

    @Test
    public void aRecordPageThatFailedToLoadIsAskedForAgain() throws Exception {
        Path pages = Files.createTempDirectory("pages");
        Files.createDirectories(pages.resolve("v1/coin"));
        records(pages, "充值60元宝", 1);
        RoomServer paged = new RoomServer(pages, Paths.get("src/test/resources/answers").toAbsolutePath());
        try {
            WalletTest.openAction("user", "recharge_record");
            View list = AppScreen.row(AppScreen.await("充值60元宝"));
            while (!(list instanceof SmartRefreshLayout)) {
                list = (View) list.getParent();
            }

            Files.write(pages.resolve("v1/coin/record.json"), "not json".getBytes(StandardCharsets.UTF_8));
            assertTrue(((SmartRefreshLayout) list).autoLoadMore());
            AppScreen.settle();
            records(pages, "连线静心老师", 2);
            assertTrue(((SmartRefreshLayout) list).autoLoadMore());
            AppScreen.settle();
            AppScreen.await("连线静心老师");
            assertEquals(paged.requests.toString(), 2, paged.requests.stream()
                    .filter(r -> r.startsWith("GET /v1/coin/record ") && r.matches("(?s).*[ &]page=2[& ].*")).count());
        } finally {
            paged.stop();
        }
    }

    /** The answer to the next ingot record request: one record, on this page of three. */
    private static void records(Path pages, String title, int page) throws Exception {
        Files.write(pages.resolve("v1/coin/record.json"), ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"title\":\""
                + title + "\",\"coin\":\"+60\",\"create_time\":1704009600}],"
                + "\"pager\":{\"current_page\":" + page + ",\"page_size\":1,\"total_page\":3}}}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theCouponActionOpensTheUsersCoupons() throws Exception {
        Activity coupons = WalletTest.openAction("user", "user_coupon");
        assertEquals(UserPrizeActivity.class, coupons.getClass());
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("20") && texts.contains("满99可用"));
    }

}
