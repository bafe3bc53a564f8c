package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lanvovo.dashi.home.web.LingJiWebActivity;
import com.lanvovo.dashi.home.web.LingJiWebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import oms.mmc.web.WebIntentParams;

/** The web page keeps its page when the system builds it again (a rotation, a restored process). */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void aRecreatedWebPageShowsItsPageAgain() throws Exception {
        WebIntentParams params = new WebIntentParams();
        params.setUrl("https://web.example/member_center");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LingJiWebActivity.class)
                .putExtra(LingJiWebFragment.KEY_PARAMS, params);

        ActivityController<LingJiWebActivity> web = Robolectric.buildActivity(LingJiWebActivity.class, intent).setup();
        AppScreen.settle();
        web.recreate();
        AppScreen.settle();
        LingJiWebActivity again = web.get();
        assertEquals(1, again.getSupportFragmentManager().getFragments().size());
        View page = again.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue("the web page is shown", page != null && page.isAttachedToWindow());
    }
}
