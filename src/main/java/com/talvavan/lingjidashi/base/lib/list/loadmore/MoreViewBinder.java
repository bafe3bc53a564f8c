/*
 * Multitype binder that shows a MoreModel as a FooterView footer. Each bind copies the model's
 * status into the view and hooks the view's load-more and retry events back to the binder. The
 * binder forwards them to the callback set by setLoadMoreCallback and to the retry listener passed
 * to the constructor. Either may be null, and then that event is dropped.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public class MoreViewBinder extends ItemViewBinder<MoreModel, MoreViewBinder.ViewHolder> {
    /**
     * Null until setLoadMoreCallback is called, and load-more events before that are ignored.
     */
    private OnLoadMoreListener.LoadMoreCallback loadMoreCallback;
    private OnRetryListener retryListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createFooterHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MoreModel item) {
        bindFooter(holder, item);
    }

    public MoreViewBinder(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public void setLoadMoreCallback(OnLoadMoreListener.LoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    @NonNull
    protected ViewHolder createFooterHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        FooterView view = new FooterView(parent.getContext());
        // The footer's height matches base_bottom_tab_height and its width fills the list.
        int height = parent.getResources().getDimensionPixelSize(R.dimen.base_bottom_tab_height);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    protected void bindFooter(@NonNull ViewHolder holder, @NonNull MoreModel item) {
        holder.footerView.setStatus(item.getStatus());
        // The lambdas call through the binder instead of capturing the listeners, so a later
        // setLoadMoreCallback still reaches footers that were bound earlier.
        holder.footerView.setLoadMoreListener(() -> fireLoadMore());
        holder.footerView.setRetryListener(() -> fireRetry());
    }

    private void fireLoadMore() {
        if (loadMoreCallback != null) {
            loadMoreCallback.onLoadMore();
        }
    }

    private void fireRetry() {
        if (retryListener != null) {
            retryListener.onLoadMoreRetry();
        }
    }

    static class ViewHolder extends RViewHolder {
        private FooterView footerView;

        ViewHolder(FooterView view) {
            super(view.getContext(), view);
            this.footerView = view;
        }
    }


    public interface OnRetryListener {
        void onLoadMoreRetry();
    }
}
