package com.talvavan.lingjidashi.base.lib.listener.callback;

import java.util.List;

/**
 * Told which items were chosen.
 */
public interface OnItemsSelectListener {
    void onItemsSelected(List items);
}
