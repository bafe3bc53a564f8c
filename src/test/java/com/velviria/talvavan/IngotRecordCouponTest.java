package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.consultservice.code.CoinRecordEnum;
import com.lanvovo.dashi.pay.internal.ingot.IngotRecordActivity;
import com.lanvovo.dashi.pay.internal.prize.UserPrizeActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    public void theCouponActionOpensTheUsersCoupons() throws Exception {
        Activity coupons = WalletTest.openAction("user", "user_coupon");
        assertEquals(UserPrizeActivity.class, coupons.getClass());
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("20") && texts.contains("满99可用"));
    }

}
