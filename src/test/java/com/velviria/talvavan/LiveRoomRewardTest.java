package com.velviria.talvavan;

import static org.junit.Assert.assertTrue;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The living room's gift button opens the reward drawer with the gifts of the answers, and a gift
 * is ordered and paid for the room's teacher with the room's ids.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomRewardTest {

    private RecordingApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new RecordingApiServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theGiftButtonOpensTheDrawerAndSendsTheGiftToTheTeacher() throws Exception {
        LiveRoomTest.openRoom(1);
        LoginPrefs.setIngot("100");
        AppScreen.tap(R.id.live_room_bottom_bar_reward_btn);
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("60金币") && texts.contains("180金币"));

        AppScreen.tap(com.lanvovo.dashi.reward.R.id.reward);
        String order = server.await("/api/pay_consult_room");
        assertTrue(order, order.contains("lid=7001") && order.contains("live_id=8001")
                && order.contains("teacher_uid=900") && order.contains("coin_reward_id=1"));
        String pay = server.await("/v1/order/coin_pay");
        assertTrue(pay, pay.contains("order_id=o9001"));
    }

    @Test
    public void aFailedBalanceRefreshAfterTheGiftIsNoCrash() throws Exception {
        Path busy = Files.createTempDirectory("answers");
        Files.createDirectories(busy.resolve("v1/user"));
        Files.write(busy.resolve("v1/user/coin.json"), "{\"code\": 500, \"msg\": \"busy\"}".getBytes(StandardCharsets.UTF_8));
        // what RxJava hands to its global handler, which crashes the app on a phone
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        RoomServer room = new RoomServer(busy, Paths.get("src/test/resources/answers").toAbsolutePath());
        try {
            LiveRoomTest.openRoom(1);
            LoginPrefs.setIngot("100");
            AppScreen.tap(R.id.live_room_bottom_bar_reward_btn);
            AppScreen.tap(com.lanvovo.dashi.reward.R.id.reward);
            for (int i = 0; i < 20 && !room.asked("GET /v1/user/coin", ""); i++) {
                AppScreen.settle();
            }
            AppScreen.settle();
            assertTrue(room.requests.toString(), room.asked("POST /v1/order/coin_pay", "order_id=o9001")
                    && room.asked("GET /v1/user/coin", ""));
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            room.stop();
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
