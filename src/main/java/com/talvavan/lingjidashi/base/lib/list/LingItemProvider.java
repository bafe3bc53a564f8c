/*
 * Base item provider for BaseQuickAdapter lists. Each instance runs Router.inject on itself in its
 * constructor, before any subclass constructor body runs.
 */
package com.talvavan.lingjidashi.base.lib.list;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.talvavan.lingjidashi.base.lib.router.Router;

public abstract class LingItemProvider<T, V extends BaseViewHolder> extends BaseItemProvider<T, V> {

    public LingItemProvider() {
        Router.inject(this);
    }
}
