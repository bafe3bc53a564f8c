package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * The extra info a stream is published with: whether its mic and camera are on. Sent as JSON.
 */
public class StreamExtraInfoModel implements Serializable {

    private boolean enableMic;
    private boolean enableCamera;

    public boolean isEnableMic() {
        return enableMic;
    }

    public void setEnableMic(boolean enableMic) {
        this.enableMic = enableMic;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public void setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
    }
}
