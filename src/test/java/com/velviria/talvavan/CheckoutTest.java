package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvovo.dashi.pay.PayParams;
import com.lanvovo.dashi.pay.PayResultInfo;
import com.lanvovo.dashi.pay.internal.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** 立即提问 on a service of a teacher's page orders it and opens the checkout with the order, its pay channels; unpaid, it stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CheckoutTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RoomServer server;

    @Before
    public void startServer() throws Exception {
        server = new RoomServer(Paths.get("src/test/resources/answers/teacher").toAbsolutePath(),
                Paths.get("src/test/resources/answers").toAbsolutePath());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void aServiceOrderedOnTheTeachersPageIsHandedToTheCheckoutAndStaysUnpaid() throws Exception {
        AskTabConsultTest.openAskTab();
        AppScreen.row(AppScreen.await("张老师")).performClick();
        AppScreen.awaitNext();
        AppScreen.row(AppScreen.await("流年运势")).performClick();
        AppScreen.settle();
        AppScreen.tap(com.lanvovo.dashi.service.R.id.ask_question_now);
        Intent checkout = AppScreen.awaitStarted();
        assertTrue(server.asked("POST /api/pay_consult_room", "service_id=s2"));
        assertEquals("o9001", ((PayParams) checkout.getSerializableExtra(PayParams.PAY_PARAMS)).getOrderId());

        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, checkout).setup();
        AppScreen.await("网页支付");
        AppScreen.tap(com.lanvovo.dashi.pay.R.id.pay_confirm);
        assertTrue(server.asked("GET /api/v1/charge", "order_id=o9001"));
        pay.pause().stop().restart().start().resume();
        AppScreen.settle();
        PayResultInfo result = (PayResultInfo) shadowOf(pay.get()).getResultIntent().getSerializableExtra(PayParams.RESULT_PARAMS);
        assertEquals(PayResultInfo.FAIL, result.getResult());
    }

    @Test
    public void anOrderAnsweredWithoutItsIdIsOrderedAgainOnTheNextTap() throws Exception {
        // the first order's answer has no order id, the next one has
        server.stop();
        Path order = folder.newFolder("api").toPath().resolve("pay_consult_room.POST.json");
        Files.writeString(order, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"is_free\":false}}");
        server = new RoomServer(folder.getRoot().toPath(), Paths.get("src/test/resources/answers/teacher").toAbsolutePath(),
                Paths.get("src/test/resources/answers").toAbsolutePath());
        AskTabConsultTest.openAskTab();
        AppScreen.row(AppScreen.await("张老师")).performClick();
        AppScreen.awaitNext();
        AppScreen.row(AppScreen.await("流年运势")).performClick();
        AppScreen.settle();
        AppScreen.tap(com.lanvovo.dashi.service.R.id.ask_question_now);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Files.writeString(order, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"third_order_id\":\"o9002\",\"is_free\":false}}");
        AppScreen.tap(com.lanvovo.dashi.service.R.id.ask_question_now);
        Intent checkout = AppScreen.awaitStarted();
        assertEquals("o9002", ((PayParams) checkout.getSerializableExtra(PayParams.PAY_PARAMS)).getOrderId());
    }
}
