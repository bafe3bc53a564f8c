package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.livestream.model.IMSendUserModel;

/**
 * A user asks the host for a free connection; the message is the user's request.
 */
public class FreeConnectDialog extends ConnectApplyDialog {

    private IMSendUserModel user;

    public FreeConnectDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public FreeConnectDialog setData(IMSendUserModel user, String msg) {
        this.user = user;
        setContentText(msg);
        return this;
    }

    public IMSendUserModel getUser() {
        return user;
    }
}
