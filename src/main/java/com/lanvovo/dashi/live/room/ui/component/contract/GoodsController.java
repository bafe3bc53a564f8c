package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 商品
 */
public interface GoodsController {

    void refreshGoods();
}
