package com.talvavan.lingjidashi.base.lib.list;

import androidx.annotation.NonNull;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The multi-type adapter the lists use: one binder registered per item class.
 */
public class RAdapter extends MultiTypeAdapter {

    public RAdapter() {
        this(new Items());
    }

    public RAdapter(@NonNull List<?> items) {
        super(items);
    }

    public <T> RAdapter addBinder(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        register(clazz, binder);
        return this;
    }

    public <T> RAdapter registerBinder(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        register(clazz, binder);
        return this;
    }

    public <T> me.drakeet.multitype.OneToManyFlow<T> registerOneToMany(@NonNull Class<? extends T> clazz) {
        return register(clazz);
    }
}
