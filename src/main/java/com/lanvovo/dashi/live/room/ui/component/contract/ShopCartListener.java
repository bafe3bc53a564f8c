package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.livestream.model.IMShopCartModel;

/**
 * 购物车弹层（AnimComponent 实现）
 */
public interface ShopCartListener {

    boolean isShopCartShowing();

    void onShopCartReceived(IMShopCartModel imShopCartModel);
}
