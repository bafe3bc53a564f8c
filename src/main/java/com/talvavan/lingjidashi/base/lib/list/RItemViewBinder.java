package com.talvavan.lingjidashi.base.lib.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.lib.router.Router;

import me.drakeet.multitype.ItemViewBinder;

public abstract class RItemViewBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    public RItemViewBinder() {
        // Runs before subclass field initializers, which can overwrite injected fields.
        Router.inject(this);
    }

    /**
     * A binder makes its holder in createViewHolder and fills it in bindItem, unless it overrides
     * onCreateViewHolder and onBindViewHolder itself.
     */
    @NonNull
    @Override
    protected VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
        bindItem(holder, item);
    }

    protected VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " makes no view holder");
    }

    protected void bindItem(@NonNull VH holder, @NonNull T item) {
        bind(holder, item);
    }

    /**
     * The names some binders fill their holder under.
     */
    protected void bind(@NonNull VH holder, @NonNull T item) {
        bindData(holder, item);
    }

    protected void bindData(@NonNull VH holder, @NonNull T item) {
        bindModel(holder, item);
    }

    protected void bindModel(@NonNull VH holder, @NonNull T item) {
    }

    /**
     * The item that the holder shows now.
     */
    @SuppressWarnings("unchecked")
    protected T getItem(@NonNull RecyclerView.ViewHolder holder) {
        return (T) getAdapter().getItems().get(getPosition(holder));
    }
}
