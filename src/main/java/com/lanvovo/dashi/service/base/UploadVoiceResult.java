package com.lanvovo.dashi.service.base;

import java.io.Serializable;

/**
 * What the server made of an uploaded voice: the id of the voice message it created.
 */
public class UploadVoiceResult implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
