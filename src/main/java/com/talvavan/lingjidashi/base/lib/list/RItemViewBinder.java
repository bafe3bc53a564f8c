package com.talvavan.lingjidashi.base.lib.list;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.lib.router.Router;

import me.drakeet.multitype.ItemViewBinder;

public abstract class RItemViewBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    public RItemViewBinder() {
        // Runs before subclass field initializers, which can overwrite injected fields.
        Router.inject(this);
    }
}
