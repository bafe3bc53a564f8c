package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.pk.PKInfoDialog;
import com.lanvovo.dashi.livestream.enums.PKInfoTypeEnum;
import com.lanvovo.dashi.livestream.model.PKInfoModel;
import com.lanvovo.dashi.livestream.model.TeacherInfoModel;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import kotlin.Unit;

import server.ApiServer;

/**
 * The live room's PK pages against the API server stand-in: the menu lists the teachers who are live
 * and inviting one sends the invite and closes the menu; the contribution list shows a side's rewarders.
 */
@RunWith(RobolectricTestRunner.class)
public class PKListsTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;
    private Path answers;

    @Before
    public void startServer() throws Exception {
        answers = Files.createTempDirectory("answers");
        Files.createDirectories(answers.resolve("api"));
        server = new ApiServer(answers, 0).start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void restore() {
        server.stop();
        if (configured == null) {
            System.clearProperty(ApiHost.PROPERTY);
        } else {
            System.setProperty(ApiHost.PROPERTY, configured);
        }
    }

    @Test
    public void theMenuListsLiveTeachersAndAnInviteClosesIt() throws Exception {
        Activity menu = openInviteMenu("王老师", "{\"id\":\"77\",\"uid\":\"9\",\"username\":\"王老师\",\"is_video\":1,\"action_status\":0}");
        assertTrue(AppScreen.texts().contains(menu.getString(R.string.live_video_playing)));

        menu.findViewById(R.id.tv_invite_status).performClick();
        for (int i = 0; i < 50 && !menu.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue(menu.isFinishing());
        assertEquals("已发送邀请", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInviteWhileAnotherIsPendingIsRefused() throws Exception {
        Activity menu = openInviteMenu("王老师", "{\"id\":\"76\",\"uid\":\"8\",\"username\":\"李老师\",\"is_video\":1,\"action_status\":1},"
                + "{\"id\":\"77\",\"uid\":\"9\",\"username\":\"王老师\",\"is_video\":1,\"action_status\":0}");

        AppScreen.await(menu.getString(R.string.live_invite_to_attachment_pk)).performClick();
        AppScreen.settle();
        assertFalse(menu.isFinishing());
        assertEquals("请勿重复邀请", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTeacherWhoCannotBeInvitedIsNotInvited() throws Exception {
        Activity menu = openInviteMenu("李老师", "{\"id\":\"78\",\"uid\":\"8\",\"username\":\"李老师\",\"is_video\":0,\"action_status\":2}");

        // the grey button of a teacher who can't take a PK sends no invite, so the menu stays open
        menu.findViewById(R.id.tv_invite_status).performClick();
        for (int i = 0; i < 20 && !menu.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue("the menu closed after an invite", !menu.isFinishing());
    }

    @Test
    public void theContributionListShowsTheOwnSidesRewarders() throws Exception {
        put("pk_rank_info.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{"
                + "\"fromInfo\":{\"uid\":\"9\",\"value\":30,\"list\":[{\"user\":{\"uid\":\"3\",\"nickname\":\"小明\",\"sex\":1},\"value\":30}]},"
                + "\"toInfo\":{\"uid\":\"8\",\"value\":0,\"list\":[]}}}");
        AppScreen.savedLogin("42", "token");

        Class<? extends Activity> type = Class.forName("com.lanvovo.dashi.live.room.ui.activity.PKContributeListActivity").asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("pk_id", "11").putExtra("extra_t_uid", "9").putExtra("isSelf", true);
        Activity list = Robolectric.buildActivity(type, intent).setup().get();
        await(list, "小明");
        assertEquals(View.GONE, list.findViewById(R.id.tv_reward_tip).getVisibility());
    }

    @Test
    public void theInfoDialogShowsTheOtherTeacherAndItsButtonsApart() throws Exception {
        AppScreen.savedLogin("42", "token");
        Activity room = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        TeacherInfoModel teacher = new TeacherInfoModel();
        teacher.setNickname("王老师");
        PKInfoModel pk = new PKInfoModel();
        pk.setTeacherInfoModel(teacher);
        pk.setTypeEnum(PKInfoTypeEnum.TYPE_INFO);
        PKInfoDialog.show(room, false, pk, false, "", () -> Unit.INSTANCE, mic -> Unit.INSTANCE, () -> Unit.INSTANCE);
        AppScreen.assertApart(AppScreen.await("王老师"), AppScreen.await(room.getString(R.string.live_send_pk_invitation)),
                AppScreen.await(room.getString(R.string.live_open_mic)), AppScreen.await(room.getString(R.string.live_close_connection)));
    }

    /** Opens the PK invite menu on these teacher rows (JSON objects), once the teacher of this name is shown. */
    private Activity openInviteMenu(String shown, String teachers) throws Exception {
        put("pk_teacher_list.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[" + teachers + "]}}");
        put("invite_teacher_conn.POST.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        AppScreen.savedLogin("42", "token");

        // by name, so that the tests compile in builds that leave the live room out
        Class<? extends Activity> type = Class.forName("com.lanvovo.dashi.live.room.ui.activity.PKTeacherListActivity").asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("extra_l_id", "5");
        Activity menu = Robolectric.buildActivity(type, intent).setup().get();
        await(menu, shown);
        return menu;
    }

    private void put(String name, String json) throws Exception {
        Files.write(answers.resolve("api").resolve(name), json.getBytes(StandardCharsets.UTF_8));
    }

    private static void await(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (AppScreen.texts().contains(text)) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("\"" + text + "\" not shown; shown: " + AppScreen.texts());
    }
}
