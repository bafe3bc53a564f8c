package com.lanvovo.dashi.service.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An uploaded image as the server answers the upload: its id and its url.
 */
public class Images implements Serializable {
    @SerializedName("id")
    private String imageId;
    @SerializedName("url")
    private String imageUrl;

    public String getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
