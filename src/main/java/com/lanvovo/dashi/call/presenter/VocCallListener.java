package com.lanvovo.dashi.call.presenter;

import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;

/**
 * Callbacks for voice call instructs: connection, timeout, incoming call instruct and status
 * updates.
 */
public interface VocCallListener {

  void onVocConnected(IMVocConnectedModel data);

  void onCallTimeout(IMUserVocCallInstructModel data);

  void onUserCallInstruct(IMUserVocCallInstructModel data);

  void onUpVocInstruct(IMUpVocInstruct instruct);

  /**
   * A second of the call clock passed (teacher app).
   */
  void onCallTick();

  void setMicMuted(boolean selected);

  void setSpeakerOn(boolean on);

  void joinVoiceRoom(String vocRoomId, JoinRoomCallback callback);

  /**
   * Cancels a call that rings, or hangs up one that is connected.
   */
  void hangUp();

  interface JoinRoomCallback {
    /**
     * @param pushType 1 when the room was joined and the voice flows
     */
    void onJoined(int pushType);
  }
}
