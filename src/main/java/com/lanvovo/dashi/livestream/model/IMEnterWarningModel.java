package com.lanvovo.dashi.livestream.model;

/**
 * The notice shown to a user entering the room, optionally with the link to the civilised-live pledge.
 */
public class IMEnterWarningModel extends IIMBaseModel {

    private String msg;
    private boolean showLiveCivilizedPledge;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isShowLiveCivilizedPledge() {
        return showLiveCivilizedPledge;
    }

    public void setShowLiveCivilizedPledge(boolean showLiveCivilizedPledge) {
        this.showLiveCivilizedPledge = showLiveCivilizedPledge;
    }

    public IMEnterWarningModel() {
    }

    public IMEnterWarningModel(String msg) {
        this.msg = msg;
    }

}
