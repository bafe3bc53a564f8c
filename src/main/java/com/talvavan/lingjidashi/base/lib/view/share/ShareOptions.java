package com.talvavan.lingjidashi.base.lib.view.share;

import java.io.Serializable;

/**
 * What a share carries: the link, its title, summary and cover, the WeChat mini-program page and
 * the extra data (the kind of content shared).
 */
public class ShareOptions implements Serializable {

    private String url;
    private String title;
    private String summary;
    private String cover;
    private String miniProgramPath;
    private Extra extra;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    /**
     * Extra data of a share: the kind of content ("live", ...).
     */
    public static class Extra implements Serializable {

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
