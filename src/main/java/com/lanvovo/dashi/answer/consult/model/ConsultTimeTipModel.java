/*
 * Says whether to show the near-expiry tip of a consult. With the two-argument constructor it also
 * carries the seconds left; the one-argument form leaves tipSeconds at 0.
 */
package com.lanvovo.dashi.answer.consult.model;

/**
 * @desc 咨询过程，即将到期提示语
 */
public class ConsultTimeTipModel {

    // 距离到期事件点的具体秒数
    private int tipSeconds;

    private boolean showTip;

    public ConsultTimeTipModel(boolean showTip) {
        this.showTip = showTip;
    }

    public ConsultTimeTipModel(boolean showTip, int tipSeconds) {
        this.showTip = showTip;
        this.tipSeconds = tipSeconds;
    }

    public boolean getShowTip() {
        return showTip;
    }

    public int getTipSeconds() {
        return tipSeconds;
    }
}
