package com.talvavan.lingjidashi.base.lib.list.addimg;

import java.io.Serializable;

/**
 * An image the user picked and uploaded; two are equal when their urls are.
 */
public class Images implements Serializable {
    private String imageUrl;

    public Images() {
    }

    public Images(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Images)) {
            return false;
        }
        String other = ((Images) o).imageUrl;
        return imageUrl == null ? other == null : imageUrl.equals(other);
    }

    @Override
    public int hashCode() {
        return imageUrl == null ? 0 : imageUrl.hashCode();
    }
}
