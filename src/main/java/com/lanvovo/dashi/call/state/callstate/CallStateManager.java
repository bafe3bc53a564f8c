package com.lanvovo.dashi.call.state.callstate;

import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;

/**
 * Follows one voice call through its states: a call instruct makes it wait, the connected
 * instruct makes it talk, a status update ends it.
 */
public class CallStateManager {

    private CallStateEnum currentState = CallStateEnum.IDLE;

    private String vocRoomId;

    public CallStateEnum getCurrentState() {
        return currentState;
    }

    public String getVocRoomId() {
        return vocRoomId;
    }

    /**
     * An incoming call: it rings until connected or ended.
     */
    public void initCallInfo(IMUserVocCallInstructModel model) {
        currentState = CallStateEnum.WAIT;
    }

    /**
     * An outgoing call: it waits for the other side.
     */
    public void startCall(IMUserVocCallInstructModel model) {
        currentState = CallStateEnum.WAIT;
    }

    public void onVocConnected(IMVocConnectedModel model) {
        if (currentState == CallStateEnum.END) {
            return;
        }
        vocRoomId = model.getVocRoomid();
        currentState = CallStateEnum.ING;
    }

    public void onUpVocInstruct(IMUpVocInstruct instruct) {
        currentState = CallStateEnum.END;
    }
}
