package com.lanvovo.dashi.live.room.ui.component.contract;


/**
 * 点赞层（AnimComponent 实现）
 */
public interface PraiseListener {

    void hidePraiseLayer();

    void tooSimple();

    void setPraiseMargin(int marginEnd);

    void praiseDefault();

    void addPraiseAt(int x, int y);

    void praiseRepeatedly(int count);

    void startPraise();

    void stopPraise();
}
