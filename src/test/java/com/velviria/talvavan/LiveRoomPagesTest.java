package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.LiveNavigator;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserManagerTypeEnum;
import com.lanvovo.dashi.live.room.helper.RoomUtils;
import com.lanvovo.dashi.live.room.ui.dialog.ExitRecommendLiveDialog;
import com.lanvovo.dashi.live.room.ui.dialog.SeatUpTipsDialog;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lxj.xpopup.XPopup;
import com.talvavan.lingjidashi.base.lib.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * The audio live room's pages, each opened as the room opens it, with the room's extras: the
 * announced room, the recommended services (page and dialog), live over, new users and the
 * manage lists.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomPagesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RecordingApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new RecordingApiServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Activity home() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        return AppScreen.launch(AppScreen.intent(""));
    }

    /** Room 7001 (live 8001, group g7001) of teacher 900. */
    private static IMRoomInfoModel room() {
        LiveInfoModel info = new LiveInfoModel();
        info.setId("7001");
        info.setLiveId("8001");
        info.setImGroupId("g7001");
        info.setUid("900");
        return RoomUtils.convertToRoomInfo(info);
    }

    private static Activity follow(Activity from) throws Exception {
        return AppScreen.followFrom(from);
    }

    @Test
    public void theAnnouncedRoomLoadsItsInfoAndShowsTheForeshow() throws Exception {
        LiveRoomTest.openRoom(0);
        String request = server.await("/api/room_info");
        assertTrue(request, request.contains("id=7001"));
        AppScreen.settle();
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("Teacher Yun即将开播"));
    }

    @Test
    public void theRecommendationsPageListsTheTeachersServices() throws Exception {
        Activity home = home();
        LiveRouter.openRoomServer(home, "7001", "900", "s1", 567);
        follow(home);
        assertTrue(server.await("/api/tea_service"), server.await("/api/tea_service").contains("uid=900"));
        AppScreen.settle();
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("八字详批") && texts.contains("流年运势"));
    }

    @Test
    public void theServiceDialogListsTheTeachersServices() throws Exception {
        Activity home = home();
        Bundle extras = new Bundle();
        extras.putString("extra_id", "900");
        extras.putString("extra_live_id", "8001");
        extras.putString("extra_l_id", "7001");
        Router.navigate("/live/room_server_dialog", extras);
        follow(home);
        AppScreen.settle();
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("八字详批"));
    }

    @Test
    public void theOverPageShowsTheLiveSummary() throws Exception {
        Activity home = home();
        LiveRouter.openLiveOver(room(), null, false, null);
        follow(home);
        String request = server.await("/api/over_live");
        assertTrue(request, request.contains("lid=7001") && request.contains("live_id=8001"));
        AppScreen.settle();
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("Teacher Yun") && texts.contains("318"));
        // the host's name, the watch and fan counts each have a place of their own
        AppScreen.assertApart(AppScreen.await("Teacher Yun"), AppScreen.await("318"), AppScreen.await("27"));
    }

    @Test
    public void followingTheHostOnTheOverPageLeavesThePageFree() throws Exception {
        // the follow request succeeds
        Files.writeString(folder.newFolder("api").toPath().resolve("user_ids.POST.json"), "{\"code\":200,\"msg\":\"ok\"}");
        RoomServer follows = new RoomServer(folder.getRoot().toPath(), Paths.get("src/test/resources/answers").toAbsolutePath());
        try {
            Activity home = home();
            LiveRouter.openLiveOver(room(), null, false, null);
            Activity over = follow(home);
            AppScreen.await("Teacher Yun");
            int windows = AppScreen.windows().size();
            AppScreen.tap(R.id.follow);
            AppScreen.await(over.getString(R.string.live_room_im_consult_teacher));
            assertEquals("a dialog stays over the page", windows, AppScreen.windows().size());
        } finally {
            follows.stop();
        }
    }

    @Test
    public void theNewUserListShowsTheRoomsNewUsers() throws Exception {
        Activity home = home();
        Bundle extras = new Bundle();
        extras.putString("extra_l_id", "7001");
        extras.putString("extra_live_id", "8001");
        ((DialogFragment) Router.navigate("/live/new_user", extras))
                .show(((FragmentActivity) home).getSupportFragmentManager(), "/live/new_user");
        AppScreen.settle();
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("在线新用户共2人") && texts.contains("Newcomer Lu"));
    }

    @Test
    public void theManageListShowsTheRoomsLists() throws Exception {
        Activity home = home();
        LiveNavigator.showRoomUser(home, room(), UserManagerTypeEnum.ROOM_USER);
        follow(home);
        AppScreen.settle();
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("黑名单(1)") && texts.contains("Noisy Ren"));
        assertTrue(texts.toString(), texts.contains("移出黑名单") && texts.contains("取消禁言"));
        assertTrue(server.sent("/api/black_users").toString(), server.await("/api/black_users").contains("teacher_uid=900"));
    }

    @Test
    public void theSeatUpTipsShowTheTitlePriceAndTips() throws Exception {
        Activity home = home();
        boolean[] confirmed = {false};
        // as RoomTipComponent.applyForSeat opens them: the setters before show()
        new SeatUpTipsDialog(home, (LifecycleOwner) home, () -> { confirmed[0] = true; })
                .setWantTitle("我想咨询").setPriceText("30").show();
        String[] tips = home.getResources().getStringArray(R.array.live_room_recharge_tip);
        AppScreen.assertApart(AppScreen.await("我想咨询"), AppScreen.await("30"), AppScreen.await(tips[0]),
                AppScreen.await(tips[1]), AppScreen.shown(R.id.iv_close), AppScreen.shown(R.id.tv_bottom));
        AppScreen.tap(R.id.tv_bottom);
        assertTrue(confirmed[0]);
    }

    @Test
    public void theExitDialogsButtonsShowAndAct() throws Exception {
        Activity home = home();
        ExitRecommendLiveDialog dialog = new ExitRecommendLiveDialog(home, "900", "7001", live -> Unit.INSTANCE);
        List<Boolean> exits = new ArrayList<>();
        dialog.resultObservable().subscribe(exits::add);
        new XPopup.Builder(home).asCustom(dialog).show();
        AppScreen.settle();
        AppScreen.assertApart(AppScreen.shown(R.id.exit), AppScreen.shown(R.id.zoom));
        AppScreen.tap(R.id.zoom);
        dialog.show();
        AppScreen.settle();
        AppScreen.tap(R.id.exit);
        assertEquals(Arrays.asList(false, true), exits);
    }
}
