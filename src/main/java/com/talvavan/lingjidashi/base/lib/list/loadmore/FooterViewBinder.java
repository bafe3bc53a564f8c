/*
 * Renders a LoadState item in a multitype list as a FooterView that spans the width at the bottom
 * tab height. Each bind pushes the item's state to the view and gives it a FooterLoadMoreCallback
 * built around this binder. It also gives the view a retry lambda that forwards to the
 * constructor's listener when that listener is not null. The flow mirrors BlackFooterViewBinder
 * apart from the view and callback classes it uses.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 功能:底部绑定状态
 */
public class FooterViewBinder extends ItemViewBinder<LoadState, FooterViewBinder.ViewHolder> {
    private OnLoadMoreListener.LoadMoreCallback loadMoreListener;

    /**
     * Forwards to the callback set through setLoadMoreListener and is a no-op while that field is
     * null.
     */
    public void onLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener.LoadMoreCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface RetryListener {
        void onRetry();
    }

    private RetryListener retryListener;

    public FooterViewBinder(RetryListener retryListener
    ) {
        this.retryListener = retryListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The view is built in code, so it needs explicit RecyclerView layout params before the
        // list can measure it.
        FooterView footerView = new FooterView(parent.getContext());
        int height = parent.getResources().getDimensionPixelSize(R.dimen.base_bottom_tab_height);
        // Full width, with a fixed height taken from the bottom tab dimension.
        footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
        return new ViewHolder(footerView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LoadState item) {
        // Runs on every bind, so a recycled holder always reflects the current item's state and
        // this binder's current listeners.
        holder.footerView.setState(item.getState());
        holder.footerView.setLoadMoreListener(new FooterLoadMoreCallback(this));
        holder.footerView.setRetryListener(() -> {
            if (retryListener != null) {
                retryListener.onRetry();
            }
        });
    }

    static class ViewHolder extends RViewHolder {

        private FooterView footerView;

        ViewHolder(FooterView view) {
            super(view.getContext(), view);
            footerView = view;
        }
    }
}
