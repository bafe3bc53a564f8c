package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * A member of a teacher's fan group.
 */
public class GroupUser implements Serializable {

    private String uId;

    public String getuId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }
}
