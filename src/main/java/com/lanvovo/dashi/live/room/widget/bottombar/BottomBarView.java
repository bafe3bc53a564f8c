package com.lanvovo.dashi.live.room.widget.bottombar;

/**
 * The bar actions a bottom state hands its buttons' clicks to (shop cart, consult, settings,
 * gifts and the rest of BottomBarListener).
 */
public interface BottomBarView extends BottomBarListener {
}
