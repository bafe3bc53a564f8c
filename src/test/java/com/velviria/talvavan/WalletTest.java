package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanvovo.dashi.home.router.ActionRouter;
import com.lanvovo.dashi.pay.PayParams;
import com.lanvovo.dashi.pay.PayResultInfo;
import com.lanvovo.dashi.pay.internal.PayActivity;
import com.lanvovo.dashi.pay.internal.ingot.IngotRechargeActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.List;

import server.ApiServer;

/** The wallet opens from its action with the API server's balance and packages; a recharge is paid at the checkout and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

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

    static Activity openAction(String module, String func) throws Exception {
        ActionRouter.dispatchAction(RuntimeEnvironment.getApplication(), "110",
                "{\"global_type\":\"" + module + "\",\"func_type\":\"" + func + "\"}");
        AppScreen.settle();
        return AppScreen.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aRechargeFromTheWalletIsHandedToTheCheckoutAndStaysUnpaid() throws Exception {
        Activity wallet = openAction("user", "my_wallet");
        assertEquals(IngotRechargeActivity.class, wallet.getClass());
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("128元宝") && texts.contains("60元宝") && texts.contains("¥6"));

        clickText(wallet.getWindow().getDecorView(), "60元宝");
        AppScreen.settle();
        Intent checkout = shadowOf(wallet).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("R202401010001", ((PayParams) checkout.getSerializableExtra(PayParams.PAY_PARAMS)).getOrderId());

        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, checkout).setup();
        AppScreen.settle();
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("网页支付"));
        AppScreen.tap(com.lanvovo.dashi.pay.R.id.pay_confirm);
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://cashier.example/pay?order_id=R202401010001", cashier.getDataString());
        pay.pause().stop().restart().start().resume();
        AppScreen.settle();
        assertTrue(pay.get().isFinishing());
        PayResultInfo result = (PayResultInfo) shadowOf(pay.get()).getResultIntent().getSerializableExtra(PayParams.RESULT_PARAMS);
        assertEquals(PayResultInfo.FAIL, result.getResult());

        shadowOf(wallet).receiveResult(checkout, shadowOf(pay.get()).getResultCode(), shadowOf(pay.get()).getResultIntent());
        assertEquals(wallet.getString(com.lanvovo.dashi.pay.R.string.base_pay_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wallet).getResultCode());
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("128元宝"));
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            View clickable = view;
            while (clickable != null && !clickable.hasOnClickListeners()) {
                clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
            }
            if (clickable != null) {
                clickable.performClick();
                return true;
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
