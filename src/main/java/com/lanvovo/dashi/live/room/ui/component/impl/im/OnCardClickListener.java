package com.lanvovo.dashi.live.room.ui.component.impl.im;

/**
 * A card in the message list was tapped.
 */
public interface OnCardClickListener<T> {

    void onCardClick(int position, T item);
}
