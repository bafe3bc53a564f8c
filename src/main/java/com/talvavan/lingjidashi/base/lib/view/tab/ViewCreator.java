package com.talvavan.lingjidashi.base.lib.view.tab;

import android.content.Context;
import android.view.View;

/**
 * Builds the page view of one banner item.
 */
public interface ViewCreator<T> {
    View createView(Context context, int position, T data);
}
