package com.lanvovo.dashi.live.room.model;

import java.io.Serializable;

/**
 * The result of the annual event for the user: the prize's type (0 for no prize), name, icon,
 * value and, for a prize that opens a page, its url.
 */
public class AnnualResultModel implements Serializable {

    private int type;
    private String name;
    private String icon;
    private String value;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
