package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanvovo.dashi.home.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's Application, then the launcher's privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheConsentOnFirstStart() throws Exception {
        assertEquals(TalvavanApplication.class, RuntimeEnvironment.getApplication().getClass());
        Activity top = AppScreen.launch(AppScreen.intent(""));
        assertEquals(GuideActivity.class, top.getClass());
        String shown = String.join("\n", AppScreen.texts());
        assertTrue(shown, shown.contains("《隐私政策》") && shown.contains("同意"));
    }
}
