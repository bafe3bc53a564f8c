package com.velviria.talvavan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.activity.ConsultingRoomActivity;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.websocket.WebSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older consulting room makes its status page before its view, so the room's chat view shows. */
@RunWith(RobolectricTestRunner.class)
public class ConsultingRoomTest {

    @Test
    public void theFreeRoomShowsItsChatView() throws Exception {
        AppScreen.savedLogin("u1", "t1");
        WebSocketService service = Robolectric.setupService(WebSocketService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), WebSocketService.class), service.onBind(new Intent()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultingRoomActivity.class)
                .putExtra("extra_from_uid", "u1")
                .putExtra("extra_room_id", "r1")
                .putExtra("extra_consult_room_type", ConsultRoomTypeEnum.FREE);
        Activity room = AppScreen.launch(intent);
        assertNotNull(room.findViewById(R.id.chat_footer_bar));
    }
}
