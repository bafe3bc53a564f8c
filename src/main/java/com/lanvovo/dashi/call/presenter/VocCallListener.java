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

}
