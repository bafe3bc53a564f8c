package com.lanvovo.dashi.live.room.ui.component.chat;

import android.app.Activity;
import android.view.View;

import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomHost;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.core.LiveConfig;

/**
 * The room's chat side: whether a free consult can be offered to the viewer.
 */
public class ChatHelper {

    private Activity activity;
    private View root;
    private RoomHost host;

    public ChatHelper(Activity activity, View root, RoomHost host) {
        this.activity = activity;
        this.root = root;
        this.host = host;
    }

    /**
     * Free consults are switched on and the room gives free voice time.
     */
    public boolean isFreeConsultEnabled() {
        if (host == null || !LiveConfig.getInstance().isFreeConsultEnabled()) {
            return false;
        }
        RoomInformationModel information = LiveRoomManager.getInstance().getLiveRoomViewModel().getRoomInformationLiveData();
        IMRoomInfoModel info = information != null ? information.getRoomInfo() : null;
        return info != null && info.getVocFreeTime() > 0;
    }

    public void release() {
        activity = null;
        root = null;
        host = null;
    }
}
