package com.lanvovo.dashi.livestream.model.callinstruct;

/**
 * A change of a call's state (accepted, refused, hung up...) for the voice room vocRoomid;
 * handleCause tells why.
 */
public class IMUpVocInstruct extends IMCallInstructModel {

    private int vocStatus;
    private String handleCause;

    public int getVocStatus() {
        return vocStatus;
    }

    public void setVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }

    public String getHandleCause() {
        return handleCause;
    }

    public void setHandleCause(String handleCause) {
        this.handleCause = handleCause;
    }
}
