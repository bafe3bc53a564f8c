package com.lanvovo.dashi.call.teacherconnect;

import android.view.View;

import com.lanvovo.dashi.call.presenter.VocCallListener;
import com.lanvovo.dashi.call.state.callstate.CallStateManager;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;

/**
 * The call screen as the call page and its presenter drive it.
 */
public interface CallView {

    void initViews(View contentView);

    void setOnActionListener(VocCallListener listener);

    String getRoomId();

    CallStateManager getCallStateManager();

    void initCallInfo(IMUserVocCallInstructModel instructModel);

    void startCall(IMUserVocCallInstructModel instructModel);

    void onUserCallInstruct(IMUserVocCallInstructModel instructModel);

    /**
     * Shows the other side and the waiting tip while the call rings.
     */
    void showWaitingUi(IMUserVocCallInstructModel instructModel);

    void onVocConnected(IMVocConnectedModel model);

    void onUpVocInstruct(IMUpVocInstruct instruct);

    boolean isVocConnected();

    boolean isWaiting();

    void setConnected(boolean isConnected);

    void setMicState(boolean selected);

    void onDestroy();
}
