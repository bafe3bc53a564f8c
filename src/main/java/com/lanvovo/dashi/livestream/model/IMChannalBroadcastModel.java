package com.lanvovo.dashi.livestream.model;

import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.util.List;

/**
 * A broadcast shown across live rooms (the horse lamp).
 */
public class IMChannalBroadcastModel extends IIMBaseModel {

    private String msg;

    /** The words of msg to show highlighted. */
    private List<String> highlight;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getHighlight() {
        return highlight;
    }

    /** Where a tap on the broadcast leads: actionContent is JSON whose "data" names the room. */
    private ActionModel protocol;

    public ActionModel getProtocol() {
        return protocol;
    }

}
