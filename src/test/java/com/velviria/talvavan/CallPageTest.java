package com.velviria.talvavan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.lanvovo.dashi.call.CallActivity;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.file.Paths;

import server.ApiServer;

/**
 * A logged-in user calls a teacher: the call page asks the server for the call, shows the teacher
 * and the waiting tip, and the cancel button cancels the call and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CallPageTest {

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
    public void callingATeacherShowsTheTeacherAndCancelClosesThePage() throws Exception {
        AppScreen.savedLogin("10086", "token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = AppScreen.intent("-n " + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + CallActivity.class.getName() + " --es extra_im_call_to_uid 42");
        Activity call = AppScreen.launch(intent);
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("李老师"));

        AppScreen.tap(R.id.callstate_cancel);
        assertTrue("the page closes after the cancel", call.isFinishing());
    }

    @Test
    public void aCallEndedOnTheOtherSideClosesThePage() throws Exception {
        AppScreen.savedLogin("10086", "token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity call = AppScreen.launch(AppScreen.intent("-n " + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + CallActivity.class.getName() + " --es extra_im_call_to_uid 42"));

        // the IM instruction that the call ended, as the call service hands it to the open page
        IMUpVocInstruct ended = new IMUpVocInstruct();
        ended.setMsgType("up_voc_instruct");
        Method onNewIntent = CallActivity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(call, new Intent().putExtra("extra_im_call_model", ended));
        AppScreen.settle();
        assertTrue("the page closes when the call ends", call.isFinishing());
    }
}
