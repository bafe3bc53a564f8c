package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * Base of every IM message of a live room: its type, who sent it and whether it is the viewer's own or the host's message.
 */
public class IIMBaseModel implements Serializable {

    private String type;
    private IMSendUserModel sendUser;
    private boolean self;
    private boolean host;
    private boolean userIsFirstConsume;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public IMSendUserModel getSendUser() {
        return sendUser;
    }

    public void setSendUser(IMSendUserModel sendUser) {
        this.sendUser = sendUser;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public boolean isUserIsFirstConsume() {
        return userIsFirstConsume;
    }

    public void setUserIsFirstConsume(boolean userIsFirstConsume) {
        this.userIsFirstConsume = userIsFirstConsume;
    }

}
