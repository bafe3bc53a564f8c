package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.view.View;

import oms.mmc.util.SafeClickListener;

/**
 * Click listeners of the message list's items.
 */
public final class ItemClickListener {

    private ItemClickListener() {
    }

    /**
     * A click on an item's view, let through once per interval (see SafeClickListener) and handed
     * to onItemClick.
     */
    public abstract static class OnItemClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            onItemClick(v);
        }

        public abstract void onItemClick(View v);
    }
}
