package com.lanvovo.dashi.live.room.ui.dialog.annual;

import java.io.Serializable;

/**
 * A share card of the annual event: its picture and the page its detail band opens.
 */
public class ShareCardModel implements Serializable {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
