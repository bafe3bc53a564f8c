package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Base64;

import com.lanvovo.dashi.home.activity.VoiceActivity;
import com.lanvovo.dashi.home.guide.GuideActivity;
import com.lanvovo.dashi.home_app.main.HomeActivity;
import com.lanvovo.dashi.login.PhoneLoginActivity;
import com.lanvovo.dashi.login.prelogin.BindPhoneActivity;
import com.lanvovo.dashi.message.notice.activity.NoticeMessageActivity;
import com.talvavan.lingjidashi.base.lib.base.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** The start: the manifest's Application, the launcher's privacy consent, then basic mode, login or home, and an action URI's page. */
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

    @Test
    public void agreeingWithoutALoginLeadsToThePhoneLogin() throws Exception {
        Activity guide = AppScreen.launch(AppScreen.intent(""));
        AppScreen.tap(com.lanvovo.dashi.home.R.id.agree);
        assertTrue(AppLauncher.isProtocolAgreed());
        assertTrue(guide.isFinishing());
        Activity top = AppScreen.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(PhoneLoginActivity.class, top.getClass());
    }

    @Test
    public void refusingTheConsentClosesTheLauncher() throws Exception {
        Activity guide = AppScreen.launch(AppScreen.intent(""));
        AppScreen.tap(com.lanvovo.dashi.home.R.id.disagree);
        assertFalse(AppLauncher.isProtocolAgreed());
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void refusingOnTheHonorChannelOffersBasicMode() throws Exception {
        ApplicationInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        app.metaData = new Bundle();
        app.metaData.putString("UMENG_CHANNEL", "lingji_honor");
        AppScreen.launch(AppScreen.intent(""));
        AppScreen.tap(com.lanvovo.dashi.home.R.id.disagree);
        AppScreen.tap(com.lanvovo.dashi.home.R.id.disagree);
        assertFalse(AppLauncher.isProtocolAgreed());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoiceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aKeptLoginGoesStraightToTheHomeTabsOnceAPhoneIsBound() throws Exception {
        AppScreen.savedLogin("42", "token");
        assertEquals(BindPhoneActivity.class, AppScreen.launch(AppScreen.intent("")).getClass());

        AppScreen.boundPhone("42", "13800000000");
        Activity top = AppScreen.launch(AppScreen.intent(""));
        assertEquals(HomeActivity.class, top.getClass());
        String shown = String.join("\n", AppScreen.texts());
        assertTrue(shown, shown.contains("问老师") && shown.contains("我的"));
    }

    @Test
    public void anActionUriThroughTheLauncherEndsOnItsPage() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        String content = Base64.encodeToString("{\"global_type\":\"message\",\"func_type\":\"notice\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Intent view = AppScreen.intent("-a android.intent.action.VIEW -d app://open?action=110&actioncontent=" + content);
        assertEquals(GuideActivity.class.getName(), view.getComponent().getClassName());
        Activity top = AppScreen.launch(view);
        assertEquals(NoticeMessageActivity.class, top.getClass());
    }

    /** Clicks the view with this id in the topmost window that shows one. */
}
