/*
 * Mutable model for a list footer that holds one int status. The status is 2 unless it is given
 * through the constructor or setStatus.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MoreModel {
    @FooterStatusMask
    private int status = 2;

    public MoreModel() {
    }

    public MoreModel(int status) {
        this.status = status;
    }

    @FooterStatusMask
    public int getStatus() {
        return status;
    }

    public void setStatus(@FooterStatusMask int status) {
        this.status = status;
    }

    /**
     * A source-only marker with no members. It tags status values but restricts nothing at compile
     * time or at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FooterStatusMask {
    }
}
