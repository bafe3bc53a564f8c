package com.velviria.talvavan;

import android.app.Activity;

import com.lanvovo.dashi.home.guide.GuideActivity;
import com.lanvovo.dashi.login.PhoneLoginActivity;
import com.talvavan.lingjidashi.base.lib.base.AppLauncher;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Paths;

import server.ApiServer;

/**
 * The README's start command: starts the app as the launcher would (or the intent in -Dstart, with
 * `am start`'s arguments), prints the screen's windows with their views and texts and writes
 * target/screen.png. With -Dlogin="<uid> <token> <phone>" it starts as a saved login would; with
 * -Dphone="<phone> <code>" it agrees to the consent (a first start) and logs in on the phone login
 * page, as a user taps and types. With
 * -Danswers=<folder> it first starts the API server stand-in on that folder and points the app at
 * it (app.api.base). Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startApiServer() throws Exception {
        String answers = System.getProperty("answers", "");
        if (!answers.isEmpty()) {
            ApiServer server = new ApiServer(Paths.get(answers).toAbsolutePath(), 0).start();
            System.setProperty("app.api.base", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    @Test
    public void start() throws Exception {
        String[] login = System.getProperty("login", "").trim().split("\\s+");
        if (login.length == 3) {
            AppScreen.savedLogin(login[0], login[1]);
            AppScreen.boundPhone(login[0], login[2]);
        }
        AppScreen.bindWebSocketService();
        Activity top = AppScreen.launch(AppScreen.intent(System.getProperty("start", "")));
        String[] phone = System.getProperty("phone", "").trim().split("\\s+");
        if (phone.length == 2 && top instanceof GuideActivity && !AppLauncher.isProtocolAgreed()) {
            AppScreen.tap(com.lanvovo.dashi.home.R.id.agree);
            top = AppScreen.followFrom(top);
        }
        if (phone.length == 2 && top instanceof PhoneLoginActivity) {
            AppScreen.phoneLogin(top, phone[0], phone[1]);
            top = AppScreen.followFrom(top);
        }
        AppScreen.print(top, System.out);
        File png = new File(System.getProperty("screen", "target/screen.png"));
        AppScreen.writePng(png);
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
