package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.activity.ConsultingRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/** The home screen's startup chain offers to go on consulting after an unanswered call; going on opens a room on its socket. */
@RunWith(RobolectricTestRunner.class)
public class RecentCallConsultTest {

    private RoomServer server;

    @Before
    public void startServer() throws Exception {
        server = new RoomServer(Paths.get("src/test/resources/answers/call_recent").toAbsolutePath(),
                Paths.get("src/test/resources/answers").toAbsolutePath());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void goingOnFromTheRecentCallOpensARoomWhereATypedMessageGoesOut() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        AppScreen.bindWebSocketService();
        AppScreen.launch(AppScreen.intent(""));
        AppScreen.await("去咨询").performClick();
        Activity room = AppScreen.awaitNext();
        assertEquals(ConsultingRoomActivity.class, room.getClass());
        assertEquals("r7", room.getIntent().getStringExtra("extra_room_id"));

        AppScreen.await("王老师");
        ((EditText) room.findViewById(R.id.input_edit_text)).setText("接着聊");
        room.findViewById(R.id.send).performClick();
        AppScreen.settle();
        assertTrue("frames: " + server.frames, server.frames.stream().anyMatch(f -> f.contains("sendMsg") && f.contains("接着聊")));
    }
}
