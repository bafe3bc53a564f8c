/*
 * Renders a LoadState item in a multitype list as a BlackFooterView that spans the full width at
 * the bottom tab height. Each bind copies the item's state onto the view and registers fresh
 * listeners. The view's load-more callback is a BlackFooterLoadMoreCallback built around this
 * binder, and its retry listener is a lambda that forwards to the listener given to the
 * constructor. Both listeners held by the binder are null-checked before use, so either may be
 * absent.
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
public class BlackFooterViewBinder extends ItemViewBinder<LoadState, BlackFooterViewBinder.ViewHolder> {
    private OnLoadMoreListener.LoadMoreCallback loadMoreListener;

    /**
     * Forwards to the callback set through setLoadMoreListener and does nothing when none has been
     * set.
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

    public BlackFooterViewBinder(RetryListener retryListener
    ) {
        this.retryListener = retryListener;
    }

    @NonNull
    @Override
    protected BlackFooterViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The footer is created in code rather than inflated against parent, so it has no layout
        // params until they are set below.
        BlackFooterView footerView = new BlackFooterView(parent.getContext());
        int height = parent.getResources().getDimensionPixelSize(R.dimen.base_bottom_tab_height);
        // Full width, and the height matches the bottom tab dimension in pixels.
        footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
        return new BlackFooterViewBinder.ViewHolder(footerView);
    }

    @Override
    protected void onBindViewHolder(@NonNull BlackFooterViewBinder.ViewHolder holder, @NonNull LoadState item) {
        // Listeners are set again on every bind because recycled holders are reused for new
        // LoadState items. The retry lambda reads retryListener at tap time.
        holder.footerView.setState(item.getState());
        holder.footerView.setLoadMoreListener(new BlackFooterLoadMoreCallback(this));
        holder.footerView.setRetryListener(() -> {
            if (retryListener != null) {
                retryListener.onRetry();
            }
        });
    }

    static class ViewHolder extends RViewHolder {

        private BlackFooterView footerView;

        ViewHolder(BlackFooterView view) {
            super(view.getContext(), view);
            footerView = view;
        }
    }
}
