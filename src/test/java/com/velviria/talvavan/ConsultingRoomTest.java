package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AskTeacherUIHelper;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.activity.ConsultingRoomActivity;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.ServerInfoModel;
import com.lanvovo.dashi.answer.evaluate.activity.TeacherEvaluateListActivity;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import io.reactivex.plugins.RxJavaPlugins;

/** The older consulting room makes its status page before its view, so the room's chat view shows: title, teacher card with small stars, messages, input; its 老师评价 button opens the teacher's evaluations. */
@Config(qualifiers = "w360dp-h800dp")
@RunWith(RobolectricTestRunner.class)
public class ConsultingRoomTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theFreeRoomShowsItsTitleCardMessagesAndInputApart() throws Exception {
        // the room's socket answers msgList with one message of each side
        Files.writeString(folder.newFolder("free_websocket").toPath().resolve("msgList.json"), ("{'type':'msgList','data':{'prev_id':0,'list':["
                + "{'id':'2','is_me':1,'msg_type':1,'from_user':{'id':'u1'},'text':{'content':'在吗'}},"
                + "{'id':'1','is_me':0,'msg_type':1,'from_user':{'id':'7'},'text':{'content':'你好'}}]}}").replace('\'', '"'));
        RoomServer server = new RoomServer(folder.getRoot().toPath(), Paths.get("src/test/resources/answers").toAbsolutePath());
        try {
            Activity room = openFreeRoom();
            View title = AppScreen.await("王老师"), one = AppScreen.await("你好"), two = AppScreen.await("在吗");
            View card = room.findViewById(R.id.root_layout), input = room.findViewById(R.id.chat_footer_bar);
            boolean oneFirst = top(one) < top(two);
            above(title, card);
            above(card, oneFirst ? one : two);
            above(oneFirst ? one : two, oneFirst ? two : one);
            above(oneFirst ? two : one, input);
            assertTrue("input below the screen", top(input) + input.getHeight() <= room.getWindow().getDecorView().getHeight());
            // the card's stars are the small ones (16dp), not the default row that spans the card
            assertTrue("stars too big", room.findViewById(R.id.score_rating_bar).getHeight() <= 16 * room.getResources().getDisplayMetrics().density);
            // the button with its word opens the teacher's evaluations
            AppScreen.await("老师评价").performClick();
            Intent evaluations = AppScreen.awaitStarted();
            assertEquals(TeacherEvaluateListActivity.class.getName(), evaluations.getComponent().getClassName());
            assertEquals("7", evaluations.getStringExtra("extra_teacher_uid"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theTeacherCardStaysFollowedWhenFollowIsTappedAgain() throws Exception {
        // the teacher is not followed yet, and the follow request succeeds
        Path api = folder.newFolder("api").toPath();
        Files.writeString(api.resolve("user_by_account_url.json"), ("{'code':200,'msg':'ok','data':{'id':'7','uid':'7',"
                + "'nickname':'王老师','avatar':'','user_type':2,'is_follow':false}}").replace('\'', '"'));
        Files.writeString(api.resolve("user_ids.POST.json"), "{\"code\":200,\"msg\":\"ok\"}");
        RoomServer server = new RoomServer(folder.getRoot().toPath(), Paths.get("src/test/resources/answers").toAbsolutePath());
        try {
            openFreeRoom();
            View follow = AppScreen.await("关注");
            assertEquals(R.id.follow, follow.getId());
            follow.performClick();
            AppScreen.await("已关注");
            // a second tap on the followed teacher's button past the double-tap guard
            Thread.sleep(600);
            follow.performClick();
            AppScreen.settle();
            assertEquals(2, server.requests.stream().filter(r -> r.startsWith("POST /api/user_ids ")).count());
            assertEquals("已关注", ((TextView) follow).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theFinishCardsEvaluateShowsTheTeacherAndTheService() throws Exception {
        AppScreen.savedLogin("u1", "t1");
        RoomUserModel teacher = new RoomUserModel();
        teacher.setId("7");
        teacher.setNickname("王老师");
        ServerInfoModel service = new ServerInfoModel();
        service.setName("八字详批");
        // what the finish card's 结束沟通 opens for a consult not yet evaluated
        AskTeacherUIHelper.openEvaluationTeacher(teacher, "r1", service);
        AppScreen.launch(AppScreen.awaitStarted());
        AppScreen.await("王老师");
        AppScreen.await("八字详批");
    }

    @Test
    public void aPaidRoomWithoutTimeAsksItsRoomsStatusAndOutlivesAStatusThatFails() throws Exception {
        // the paid room's socket gives the teacher and no time left; its status has no answer (404)
        Files.writeString(folder.newFolder("websocket").toPath().resolve("open.json"), ("{'type':'roomInfo','msg':'ok','data':{'room_id':'r1',"
                + "'from_user':{'id':'u1','type':1,'nickname':'我','is_online':1},'to_user':{'id':'7','type':2,'nickname':'王老师','is_online':1},"
                + "'to_users':[{'id':'7','type':2,'nickname':'王老师','is_online':1}]}}").replace('\'', '"'));
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        RoomServer server = new RoomServer(folder.getRoot().toPath(), Paths.get("src/test/resources/answers").toAbsolutePath());
        try {
            AppScreen.savedLogin("u1", "t1");
            AppScreen.bindWebSocketService();
            AppScreen.launch(new Intent(RuntimeEnvironment.getApplication(), ConsultingRoomActivity.class)
                    .putExtra("extra_from_uid", "u1")
                    .putExtra("extra_room_id", "r1")
                    .putExtra("extra_consult_room_type", ConsultRoomTypeEnum.PAY));
            for (int i = 0; i < 20 && !server.requests.stream().anyMatch(r -> r.startsWith("GET /api/consult_room_status ")); i++) {
                AppScreen.settle();
            }
            AppScreen.settle();
            assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("GET /api/consult_room_status ") && r.contains("room_id=r1")));
            assertEquals(List.of(), unhandled);
        } finally {
            RxJavaPlugins.reset();
            server.stop();
        }
    }

    @Test
    public void theSendLimitsConsultButtonLooksTheTeacherUpAgainAfterALookupFails() throws Exception {
        // the room answers msgList with the send limit; the teacher's lookup has no answer (404)
        Files.writeString(folder.newFolder("free_websocket").toPath().resolve("msgList.json"),
                "{\"type\":\"sendMsgLimit\",\"msg\":\"ok\",\"data\":{\"limit_type\":1}}");
        Path from = Paths.get("src/test/resources/answers"), answers = folder.newFolder("answers").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path to = answers.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(to);
                } else if (!file.endsWith("user_by_account_url.json")) {
                    Files.copy(file, to);
                }
            }
        }
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        RoomServer server = new RoomServer(folder.getRoot().toPath(), answers);
        try {
            View consult = openFreeRoom().findViewById(R.id.consult_now);
            for (int i = 0; i < 20 && !consult.isShown(); i++) {
                AppScreen.settle();
            }
            assertTrue("the send limit is not shown", consult.isShown());
            long before = server.requests.stream().filter(r -> r.startsWith("GET /api/user_by_account_url ")).count();
            consult.performClick();
            AppScreen.settle();
            // a second tap past the double-tap guard
            Thread.sleep(600);
            consult.performClick();
            AppScreen.settle();
            assertEquals(List.of(), unhandled);
            assertEquals(before + 2, server.requests.stream().filter(r -> r.startsWith("GET /api/user_by_account_url ")).count());
        } finally {
            RxJavaPlugins.reset();
            server.stop();
        }
    }

    @Test
    public void aVoiceRecordingThatCannotBeReadBackShowsTheRecordingFailed() throws Exception {
        RoomServer server = new RoomServer(folder.getRoot().toPath(), Paths.get("src/test/resources/answers").toAbsolutePath());
        try {
            Activity room = openFreeRoom();
            AppScreen.await("王老师");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            room.findViewById(R.id.voice_radio_btn).performClick();
            View voice = room.findViewById(R.id.voice_touch_tv);
            long down = SystemClock.uptimeMillis();
            voice.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
            // held past the shortest recording (the button times it by the wall clock)
            Thread.sleep(1200);
            voice.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
            // the recorder here writes no audio, so the recording cannot be read back; the record
            // dialog says so for a moment (its window is laid out before it goes again)
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("录音失败"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFreeRoomOutlivesARoomInfoWithoutToUserOrTeacherAndTitlesTheTeacherOfTheNext() throws Exception {
        // the room's socket gives room info with no to_user and no teacher at once, then, on bind,
        // room info with the teacher only among to_users
        Path socket = folder.newFolder("free_websocket").toPath();
        Files.writeString(socket.resolve("open.json"), roomInfo("{'id':'8','type':1,'nickname':'小张','is_online':1}"));
        Files.writeString(socket.resolve("bind.json"), roomInfo("{'id':'7','type':2,'nickname':'李老师','is_online':1}"));
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        RoomServer server = new RoomServer(folder.getRoot().toPath(), Paths.get("src/test/resources/answers").toAbsolutePath());
        try {
            openFreeRoom();
            AppScreen.await("李老师");
            assertEquals(List.of(), unhandled);
        } finally {
            RxJavaPlugins.reset();
            server.stop();
        }
    }

    @Test
    public void aPlayingVoiceMessageIsNoLongerPlayingOnceItsPlaybackFails() throws Exception {
        // the room's socket answers msgList with a voice message of the teacher's, whose playback fails a second in
        Files.writeString(folder.newFolder("free_websocket").toPath().resolve("msgList.json"), ("{'type':'msgList','data':{'prev_id':0,'list':["
                + "{'id':'3','is_me':0,'msg_type':3,'from_user':{'id':'7'},'media':{'media_src':'http://127.0.0.1/voice.mp3','media_time':42}}]}}").replace('\'', '"'));
        ShadowMediaPlayer.MediaInfo voice = new ShadowMediaPlayer.MediaInfo(600_000, 0);
        voice.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> voice);
        RoomServer server = new RoomServer(folder.getRoot().toPath(), Paths.get("src/test/resources/answers").toAbsolutePath());
        try {
            Activity room = openFreeRoom();
            AppScreen.near(AppScreen.await("42\""), R.id.voice).performClick();
            for (int i = 0; i < 50 && !message(room, "3").isPlayingVoice(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("the voice is not playing", message(room, "3").isPlayingVoice());
            // past the failure
            AppScreen.settle();
            assertFalse("the voice still plays", message(room, "3").isPlayingVoice());
        } finally {
            server.stop();
        }
    }

    /** Opens user u1's free consulting room r1, with the room's socket service bound. */
    private static Activity openFreeRoom() throws Exception {
        AppScreen.savedLogin("u1", "t1");
        AppScreen.bindWebSocketService();
        return AppScreen.launch(new Intent(RuntimeEnvironment.getApplication(), ConsultingRoomActivity.class)
                .putExtra("extra_from_uid", "u1")
                .putExtra("extra_room_id", "r1")
                .putExtra("extra_consult_room_type", ConsultRoomTypeEnum.FREE));
    }

    /** A roomInfo frame from user u1 in room r1 with these to_users and no to_user. */
    private static String roomInfo(String toUsers) {
        return ("{'type':'roomInfo','msg':'ok','data':{'room_id':'r1','from_user':{'id':'u1','type':1,'nickname':'我','is_online':1},"
                + "'to_users':[" + toUsers + "]}}").replace('\'', '"');
    }

    /** The room list's message with this id. */
    private static MsgListModel.ListModel message(Activity room, String id) {
        for (Object item : ((RAdapter) ((RecyclerView) room.findViewById(R.id.recycler_view)).getAdapter()).getItems()) {
            if (item instanceof MsgListModel.ListModel && id.equals(((MsgListModel.ListModel) item).getId())) {
                return (MsgListModel.ListModel) item;
            }
        }
        throw new AssertionError("no message " + id);
    }

    private static int top(View view) {
        return AppScreen.onScreen(view).top;
    }

    /** Both shown with a height, the first ending where the second begins or above it. */
    private static void above(View upper, View lower) {
        assertTrue(upper + " or " + lower + " has no height", upper.getHeight() > 0 && lower.getHeight() > 0);
        assertTrue(upper + " not above " + lower, top(upper) + upper.getHeight() <= top(lower));
    }
}
