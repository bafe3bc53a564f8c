package com.lanvovo.dashi.livestream.model;

/**
 * Experience gained: how much, the text to show and its picture.
 */
public class IMExpnoticeModel extends IIMBaseModel {

    private String exp;
    private String content;
    private String img;

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
