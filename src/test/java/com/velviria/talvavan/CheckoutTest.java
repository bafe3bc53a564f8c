package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.pay.internal.PayActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.List;

import server.ApiServer;

/** A teacher's service ordered as TeacherPayHelper orders it shows that service at the checkout, above the pay channels. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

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
    public void aServiceOrderShowsItsServiceAtTheCheckout() throws Exception {
        IMServerCardModel card = new IMServerCardModel();
        card.setId("77");
        card.setName("塔罗深度解读");
        card.setIntro("一对一解读三个问题");
        card.setPrice("99");
        Activity teacherPage = Robolectric.buildActivity(Activity.class).setup().get();
        PayParams.startPay(teacherPage, PayParams.genPayParams("S202401010002", 3).setServerCardParams(card).setTeacherUid("301"));

        Activity checkout = AppScreen.launch(shadowOf(teacherPage).getNextStartedActivityForResult().intent);
        assertEquals(PayActivity.class, checkout.getClass());
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("老师推荐") && texts.contains("塔罗深度解读")
                && texts.contains("一对一解读三个问题") && texts.contains("网页支付"));
    }
}
