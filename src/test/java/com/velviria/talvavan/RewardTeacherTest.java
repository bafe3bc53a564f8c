package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lanvovo.dashi.answer.reward.RewardMoneyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/** An answered question's reward opens the reward page with its amounts, and from it the ranking of the users who rewarded. */
@RunWith(RobolectricTestRunner.class)
public class RewardTeacherTest {

    private RoomServer server;

    @Before
    public void startServer() throws Exception {
        server = new RoomServer(Paths.get("src/test/resources/answers/reward").toAbsolutePath(),
                Paths.get("src/test/resources/answers").toAbsolutePath());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void theRewardPageShowsTheAmountsAndOpensTheRanking() throws Exception {
        QuestionDetailTest.openQuestionDetail();
        AppScreen.await("打赏").performClick();
        Activity reward = AppScreen.awaitNext();
        assertEquals(RewardMoneyActivity.class, reward.getClass());
        AppScreen.await("6");
        AppScreen.await("18");
        AppScreen.await("小明");
        AppScreen.await("已打赏18.0元，查看打赏榜").performClick();
        AppScreen.await("赵先生");
        AppScreen.await("第1名");
    }
}
