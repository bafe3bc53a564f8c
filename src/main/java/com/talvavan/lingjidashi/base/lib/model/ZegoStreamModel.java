package com.talvavan.lingjidashi.base.lib.model;

import java.io.Serializable;

/**
 * Stream parameters the server hands out for a live room or a call (/v1/zego/generate/stream_id).
 */
public class ZegoStreamModel implements Serializable {
    private String roomId;
    private String streamId;
    private String token;
    private String userId;

    public String getRoomId() {
        return roomId;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
