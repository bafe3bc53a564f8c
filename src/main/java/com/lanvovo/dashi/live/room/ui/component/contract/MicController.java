package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.livestream.model.*;
import io.reactivex.Observable;

/**
 * 麦克风与摄像头控制
 */
public interface MicController {

    void refreshCamera();

    boolean isMicOn();

    Observable<Boolean> toggleMic();

    void onRespond(IMLiveTeacherConnRespondModel model);

    void sometimesNaive(IMLiveTeacherConnEndModel model);

    void switchSound(String oldRoomId, boolean toOldRoom);
}
