package com.lanvovo.dashi.websocket.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 撤回/删除一条消息：消息 id
 */
public class DeleteMsgModel implements Serializable {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DeleteMsgModel() {
    }

    public DeleteMsgModel(String id) {
        this.id = id;
    }

}
