package com.lanvovo.dashi.login.gmlogin.model;

import java.io.Serializable;

/**
 * A country or region of the phone number: its name, dialing code and the text shown for it.
 */
public class CountryModel implements Serializable {

    private String name;
    private int code;
    private String show;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
