package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.component.impl.im.ShareCardPickSuccessViewBinder;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;
import com.lanvovo.dashi.live.room.widget.notice.NoticeFlowView;
import com.lanvovo.dashi.livestream.LiveEngine;
import com.lanvovo.dashi.livestream.LiveService2;
import com.lanvovo.dashi.livestream.event.ImEventInfo;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMActivityModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMNewYearCardModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMShareCardPickSuccessCardModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The audio live room opened by its route with the live info it reads: the room as the IM group
 * tells it (host, seats, messages), and the seat application with the room's ids.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the room's rows take their real heights
public class LiveRoomTest {

    private RecordingApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new RecordingApiServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Room 7001 (live 8001) of teacher 900 in the given status, entered from the home screen. */
    static Activity openRoom(int status) throws Exception {
        return AppScreen.launch(roomIntent(status));
    }

    /** The intent with which the home screen opens room 7001 in the given status, not yet launched. */
    static Intent roomIntent(int status) throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        AppScreen.launch(AppScreen.intent(""));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LiveInfoModel info = new LiveInfoModel();
        info.setId("7001");
        info.setLiveId("8001");
        info.setImGroupId("g7001");
        info.setUid("900");
        info.setTitle("Evening tarot");
        info.setStatus(status);
        Bundle extras = new Bundle();
        extras.putSerializable("extra_live_info", info);
        Router.navigate("/live/audio_room", extras);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The room's info as its group tells it once the room is open. */
    private static IMRoomInfoModel openRoomInfo() {
        return new Gson().fromJson("{\"id\": \"7001\", \"uid\": \"900\", \"liveId\": \"8001\", \"imGroupId\": \"g7001\","
                + " \"status\": 1, \"hostInfo\": {\"uid\": \"900\", \"nickname\": \"Teacher Yun\"}}", IMRoomInfoModel.class);
    }

    /** A message of the room's IM group, from its teacher. */
    static void fromGroup(IIMBaseModel model) {
        IMSendUserModel teacher = new IMSendUserModel();
        teacher.setUid("900");
        teacher.setNickname("Teacher Yun");
        IMMessageInfoModel message = new IMMessageInfoModel();
        message.setUserInfo(teacher);
        message.setMsgInfo(model);
        message.setGroupId("g7001");
        LiveService2.getInstance().getImEventService().onEvent(ImEventInfo.message(message));
        AppScreen.settle();
    }

    @Test
    public void theLivingRoomShowsItsSeatsAndMessagesAndAppliesForASeat() throws Exception {
        Activity room = openRoom(1);
        assertTrue(room.getClass().getName(), room instanceof AudioLiveRoomActivity);
        Gson gson = new Gson();
        fromGroup(gson.fromJson("{\"id\": \"7001\", \"uid\": \"900\", \"liveId\": \"8001\", \"imGroupId\": \"g7001\","
                + " \"status\": 1, \"hostInfo\": {\"uid\": \"900\", \"nickname\": \"Teacher Yun\"},"
                + " \"voc\": {\"conf\": {\"vocMinutePrice\": \"2\"}}}", IMRoomInfoModel.class));
        fromGroup(gson.fromJson("{\"sitUserCount\": 1, \"sitUserList\": [{\"uid\": \"501\", \"nickname\": \"Seated Mei\","
                + " \"question\": \"Will my shop open well?\"}], \"list\": []}", IMSeatListModel.class));
        IMTextModel text = new IMTextModel("Hello from the audience");
        fromGroup(text);
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("Teacher Yun"));
        assertTrue(texts.toString(), texts.contains("Seated Mei"));
        assertTrue(texts.toString(), texts.contains("Hello from the audience"));
        // the teacher's name shows whole; it, the seated user's name and state, a seat, the messages and the bottom bar's buttons lie apart
        TextView teacher = AppScreen.await("Teacher Yun");
        assertTrue(teacher.getWidth() + " px", teacher.getWidth() >= teacher.getPaint().measureText("Teacher Yun"));
        View gift = room.findViewById(R.id.live_room_bottom_bar_reward_btn);
        assertTrue("the bottom bar is hidden", gift.isShown());
        View[] parts = {teacher, AppScreen.await("Seated Mei"), AppScreen.await(room.getString(R.string.live_room_reconnect)),
                ((ViewGroup) room.findViewById(R.id.seat_queue_list)).getChildAt(0), room.findViewById(R.id.im_list),
                room.findViewById(R.id.live_room_bottom_bar_share_btn), gift};
        AppScreen.assertApart(parts);
        // the gift drawer waits below the messages until the gift button opens it
        View message = AppScreen.await("Hello from the audience");
        View gifts = room.findViewById(com.lanvovo.dashi.reward.R.id.reward_ingot_drawer).findViewById(com.lanvovo.dashi.reward.R.id.drawer);
        int[] messageAt = new int[2];
        int[] giftsAt = new int[2];
        message.getLocationOnScreen(messageAt);
        gifts.getLocationOnScreen(giftsAt);
        assertTrue("message at " + messageAt[1] + ", gifts at " + giftsAt[1], messageAt[1] + message.getHeight() <= giftsAt[1]);
        // an activity and a collect card show in the message list
        fromGroup(gson.fromJson("{\"title\": \"Spring fair\", \"desc\": \"Gifts all week\"}", IMActivityModel.class));
        fromGroup(gson.fromJson("{\"cardName\": \"Lucky\", \"batch\": \"b1\"}", IMNewYearCardModel.class));
        AppScreen.await("Gifts all week");
        AppScreen.await("Lucky送你一张新年卡");
        // two rewards at once slide in on their own roads
        fromGroup(gson.fromJson("{\"id\": \"1\", \"coin\": \"60\", \"description\": \"a rose\", \"duration\": 30}", IMUserRewardCoinModel.class));
        fromGroup(gson.fromJson("{\"id\": \"2\", \"coin\": \"180\", \"description\": \"a crown\", \"duration\": 30}", IMUserRewardCoinModel.class));
        AppScreen.assertApart(room.findViewById(R.id.reward_dan_mu_road_view_one), room.findViewById(R.id.reward_dan_mu_road_view_two));

        AppScreen.tap(R.id.iv_consult);
        String status = server.await("/api/room_user_status");
        assertTrue(status, status.contains("lid=7001") && status.contains("uid=42"));
        String apply = server.await("/api/apply_seat");
        assertTrue(apply, apply.contains("lid=7001") && apply.contains("live_id=8001"));
        AppScreen.settle();
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().toString().contains("You are second in line for Teacher Yun"));
    }

    @Test
    public void aThirdRewardWhileBothRoadsAreBusyShowsWhenARoadFrees() throws Exception {
        Activity room = openRoom(1);
        Gson gson = new Gson();
        fromGroup(gson.fromJson("{\"id\": \"7001\", \"uid\": \"900\", \"liveId\": \"8001\", \"imGroupId\": \"g7001\","
                + " \"status\": 1, \"hostInfo\": {\"uid\": \"900\", \"nickname\": \"Teacher Yun\"}}", IMRoomInfoModel.class));
        // three rewards at once, before either road may give way
        String[] gifts = {"a rose", "a crown", "a ring"};
        for (int i = 0; i < gifts.length; i++) {
            IMSendUserModel teacher = new IMSendUserModel();
            teacher.setUid("900");
            teacher.setNickname("Teacher Yun");
            IMMessageInfoModel message = new IMMessageInfoModel();
            message.setUserInfo(teacher);
            message.setMsgInfo(gson.fromJson("{\"id\": \"" + (i + 1) + "\", \"coin\": \"60\", \"description\": \""
                    + gifts[i] + "\", \"duration\": 5}", IMUserRewardCoinModel.class));
            message.setGroupId("g7001");
            LiveService2.getInstance().getImEventService().onEvent(ImEventInfo.message(message));
        }
        AppScreen.settle();
        AppScreen.settle();
        AppScreen.await(room.getString(R.string.live_room_reward_danmu, "Teacher Yun", "a ring"));
    }

    @Test
    public void aShareCardRowBoundAgainWithTheMicOffLosesTheMicOnLook() throws Exception {
        Activity room = openRoom(1);
        IMShareCardPickSuccessCardModel card = new IMShareCardPickSuccessCardModel();
        card.setMsg("Mei picked a card");
        MultiTypeAdapter adapter = new MultiTypeAdapter(Collections.singletonList(card));
        adapter.register(IMShareCardPickSuccessCardModel.class, new ShareCardPickSuccessViewBinder());
        RecyclerView.ViewHolder row = adapter.createViewHolder(room.findViewById(R.id.im_list), adapter.getItemViewType(0));
        LiveRoomManager.getInstance().setMicOn(true);
        adapter.bindViewHolder(row, 0);
        LiveRoomManager.getInstance().setMicOn(false);
        adapter.bindViewHolder(row, 0);
        assertTrue("the row keeps the mic-on look", row.itemView.getBackground() == null
                && ((RecyclerView.LayoutParams) row.itemView.getLayoutParams()).topMargin == 0);
    }

    @Test
    public void theSameRoleAgainKeepsTheBottomBar() throws Exception {
        Activity room = openRoom(1);
        fromGroup(openRoomInfo());
        View gift = room.findViewById(R.id.live_room_bottom_bar_reward_btn);
        assertTrue("the bottom bar is hidden", gift.isShown());
        // the room tells the viewer's role again, unchanged
        LiveRoomViewModel viewModel = LiveRoomManager.getInstance().getLiveRoomViewModel();
        viewModel.shareUserRole(new UserRoleState(viewModel.getUserRoleLiveData().getRole()));
        AppScreen.settle();
        assertTrue("the bottom bar is hidden after the same role", gift.isShown());
    }

    @Test
    public void theAnnouncementShownAgainWhileFadingOutStaysUp() throws Exception {
        Activity room = openRoom(1);
        NoticeFlowView notice = room.findViewById(R.id.notice_flow_view);
        notice.showAnnouncement();
        notice.hideAnnouncement(true);
        // shown again before the 300 ms fade is over
        notice.showAnnouncement();
        AppScreen.settle();
        assertTrue("the announcement vanished", notice.isAnnouncementVisible());
    }

    @Test
    public void theMicSwitchTurnsTheMicrophone() throws Exception {
        openRoom(1);
        List<IMControlmicModel> changes = new ArrayList<>();
        LiveEngine.getInstance().getEngine().subscribeMicControl().subscribe(changes::add);
        RoomUserViewModel user = LiveRoomManager.getInstance().getLiveRoomViewModel().getRoomUser();
        String expected = user.isMicOpen() ? "off" : "on";
        user.toggleMic().subscribe();
        AppScreen.settle();
        assertTrue("the microphone did not change", changes.size() == 1 && expected.equals(changes.get(0).getEvent()));
    }

    @Test
    public void aTapOnTheRoomIsNoCrash() throws Exception {
        Activity room = openRoom(1);
        fromGroup(openRoomInfo());
        // a tap at the screen's centre on the messages, whose touches the room turns into praise
        View messages = room.findViewById(R.id.im_list);
        int x = room.getResources().getDisplayMetrics().widthPixels / 2;
        int y = room.getResources().getDisplayMetrics().heightPixels / 2;
        long down = SystemClock.uptimeMillis();
        messages.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        messages.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppScreen.settle();
        assertFalse(room.isFinishing());
    }

    @Test
    public void aPaymentAfterTheRoomIsClosedChecksNoPaidCall() throws Exception {
        ActivityController<AudioLiveRoomActivity> room = Robolectric.buildActivity(AudioLiveRoomActivity.class, roomIntent(1)).setup();
        AppScreen.settle();
        room.pause().stop().destroy();
        AppBroadcastManager.post("action_pay_success", new Intent());
        assertEquals("", server.await("/api/check_paid_call"));
    }
}
