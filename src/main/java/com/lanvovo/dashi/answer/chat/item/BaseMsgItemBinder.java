package com.lanvovo.dashi.answer.chat.item;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A chat row whose buttons report to the page through an ItemListener.
 */
public abstract class BaseMsgItemBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    /**
     * What the page does for a row's buttons.
     */
    public interface ItemListener {
        /**
         * A button of an automatic-response card: the key of the answer asked for.
         */
        void track(String key);
    }

    private final ItemListener listener;

    public BaseMsgItemBinder(ItemListener listener) {
        this.listener = listener;
    }

    public ItemListener getListener() {
        return listener;
    }
}
