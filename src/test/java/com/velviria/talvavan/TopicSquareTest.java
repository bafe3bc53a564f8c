package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lanvovo.dashi.home.activity.VoiceActivity;
import com.lanvovo.dashi.topic.topicdetail.TopicDetailActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import server.ApiServer;

/** Basic mode's topic square: an answer card opens the topic it answers. */
@RunWith(RobolectricTestRunner.class)
public class TopicSquareTest {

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
    public void anAnswerCardOpensItsTopic() throws Exception {
        Activity voice = AppScreen.launch(AppScreen.intent("-n " + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + VoiceActivity.class.getName()));
        AppScreen.await("#搬家选哪个月#");
        AppScreen.row(AppScreen.await("#搬家选哪个月#")).performClick();
        AppScreen.settle();

        Activity topic = AppScreen.followFrom(voice);
        assertEquals(TopicDetailActivity.class, topic.getClass());
        assertEquals("5", topic.getIntent().getStringExtra("extra_topic_id"));
        AppScreen.await("大家说说哪个月搬家好");
    }
}
