package com.talvavan.lingjidashi.base.lib.view.flow;

import java.util.List;

/**
 * Another name the tag lists use for {@link TagAdapter}; it adds nothing.
 */
public abstract class FlowLayoutAdapter<T> extends TagAdapter<T> {

    public FlowLayoutAdapter(List<T> datas) {
        super(datas);
    }
}
