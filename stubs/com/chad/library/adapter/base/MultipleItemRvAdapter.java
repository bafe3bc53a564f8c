// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper, not served by Maven): an adapter whose items take the
// view type getViewType() gives, each type laid out and filled by its registered BaseItemProvider;
// subclasses register their providers in registerItemProvider(), run by finishInitialize().
package com.chad.library.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** Registers the providers; call it at the end of the subclass's constructor. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected int getLayoutId(int viewType) {
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(viewType);
        return provider == null ? mLayoutResId : provider.layout();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    protected void convert(@NonNull final V helper, final T item) {
        final BaseItemProvider provider = mProviderDelegate.getItemProviders().get(helper.getItemViewType());
        if (provider == null) {
            return;
        }
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        final int position = helper.getAdapterPosition();
        provider.convert(helper, item, position);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(MultipleItemRvAdapter.this, v, helper.getAdapterPosition());
                    return;
                }
                provider.onClick(helper, item, helper.getAdapterPosition());
            }
        });
        helper.itemView.setOnLongClickListener(v -> provider.onLongClick(helper, item, helper.getAdapterPosition()));
    }
}
