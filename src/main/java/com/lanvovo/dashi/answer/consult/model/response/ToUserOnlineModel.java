/*
 * Wraps a single RoomUserModel that Gson reads from the to_user key. That key is the same one
 * RoomInfoModel uses for its single recipient.
 */
package com.lanvovo.dashi.answer.consult.model.response;

import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ToUserOnlineModel implements Serializable {

    private static final long serialVersionUID = 4953030412139648998L;

    @SerializedName("to_user")
    private RoomUserModel toUser;

    public RoomUserModel getToUser() {
        return toUser;
    }

    public void setToUser(RoomUserModel toUser) {
        this.toUser = toUser;
    }
}
