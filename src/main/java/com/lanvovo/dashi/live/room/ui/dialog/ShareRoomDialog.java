package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.ui.component.base.LiveRoomComponents;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomController;

/**
 * 分享直播间：交给房间的分享面板（RoomController.shareRoom 按房间信息拼出分享链接和文案）。
 */
public class ShareRoomDialog {

    private final Context context;

    private final LifecycleOwner lifecycleOwner;

    public ShareRoomDialog(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void show() {
        RoomController controller = LiveRoomComponents.getInstance().getRoomController();
        if (controller != null) {
            controller.shareRoom();
        }
    }
}
