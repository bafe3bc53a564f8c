package com.lanvovo.dashi.service.platformlogin;

import java.io.Serializable;

/**
 * A user logged in for the time being through a third-party platform (its name, the account's
 * open id and union id, and the temporary token the server gave), waiting to bind a phone number.
 */
public class PlatformLoginModel implements Serializable {

    private String platform;
    private String openId;
    private String unionId;
    private String token;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
