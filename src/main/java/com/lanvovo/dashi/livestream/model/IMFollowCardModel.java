package com.lanvovo.dashi.livestream.model;

/**
 * A card in the message list that asks the viewer to follow the teacher.
 */
public class IMFollowCardModel extends IIMBaseModel {

    private String title;
    private String msg;
    private boolean follow;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

}
