/*
 * Declares what a voice-call connect view must offer on top of VocCallView: call state and
 * connection flags, the voice room id, view binding, an action listener, instruction data, call
 * enabling and teardown.
 */
package com.lanvovo.dashi.call.teacherconnect;

import android.view.View;

import com.lanvovo.dashi.call.presenter.VocCallListener;
import com.lanvovo.dashi.call.presenter.VocCallView;
import com.lanvovo.dashi.call.state.callstate.CallStateManager;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;

public interface CallConnectView extends VocCallView {
    CallStateManager getCallStateManager();

    boolean isConnected();

    void setConnected(boolean connected);

    boolean isVocConnected();

    String getVocRoomId();

    void bindView(View view);

    void setOnActionListener(VocCallListener listener);

    void setData(IMUserVocCallInstructModel model);

    void setCallEnabled(boolean enabled);

    void onDestroy();
}
