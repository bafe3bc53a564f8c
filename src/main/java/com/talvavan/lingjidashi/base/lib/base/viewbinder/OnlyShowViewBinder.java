/*
 * Binds list items of any type to a view inflated from one fixed layout, without writing any item
 * data into it; the layout id given to the constructor is used for every holder this binder
 * creates.
 */
package com.talvavan.lingjidashi.base.lib.base.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 功能:仅显示视图绑定器
 */
public class OnlyShowViewBinder<T> extends BaseItemBinder<T, OnlyShowViewBinder.ViewHolder> {

    private final int layoutRes;

    public OnlyShowViewBinder(int layoutRes
    ) {
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView attach the view itself while the
        // parent still supplies the layout params.
        return new ViewHolder(inflater.inflate(layoutRes, parent, false));
    }

    /**
     * Binding does nothing, so every item shows the same inflated layout content.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull T item) {
    }

    public static class ViewHolder extends RViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
