/*
 * Shows a list footer on a dark background that switches among four child panels: waiting,
 * loading, failed and ended. Every constructor inflates the same layout and wires the click
 * handlers. A tap on the waiting panel forwards to the load-more callback, and a tap on the failed
 * panel forwards to the retry listener, each only when that listener is set. Listeners are set
 * after construction and can be replaced at any time, because the click handlers read the fields
 * only when clicked.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;

/**
 * 功能:黑色底的列表底部
 */
public class BlackFooterView extends FrameLayout {

    private ViewGroup waitView;
    private ViewGroup loadingView;
    private ViewGroup failView;
    private ViewGroup endView;

    public BlackFooterView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BlackFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BlackFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from each constructor. The inflated layout must contain all four ids, since setState
     * later dereferences every panel field.
     */
    private void initView() {
        this.setBackgroundColor(getResources().getColor(R.color.base_footer_color));
        LayoutInflater.from(getContext()).inflate(R.layout.base_black_footer_view_layout, this);
        waitView = findViewById(R.id.load_more_load_wait_view);
        loadingView = findViewById(R.id.load_more_loading_view);
        failView = findViewById(R.id.load_more_load_fail_view);
        endView = findViewById(R.id.load_more_load_end_view);
        waitView.setOnClickListener(v -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        });
        failView.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onRetry();
            }
        });
    }

    private OnLoadMoreListener.LoadMoreCallback loadMoreListener;

    public void setLoadMoreListener(OnLoadMoreListener.LoadMoreCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private RetryListener retryListener;

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void showLoading() {
        setState(LoadState.STATE_LOADING);
    }

    public void showLoadMore() {
        setState(LoadState.STATE_WAIT);
    }

    public void showEnd() {
        setState(LoadState.STATE_END);
    }

    /**
     * Also makes the footer itself visible, then shows only the panel whose constant equals state
     * and hides the other three. For example, STATE_FAIL (3) leaves only failView visible. A value
     * outside the four constants hides all panels while the footer stays visible.
     */
    public void setState(@LoadState.StateDef int state) {
        setVisibility(VISIBLE);
        waitView.setVisibility(state == LoadState.STATE_WAIT ? VISIBLE : GONE);
        loadingView.setVisibility(state == LoadState.STATE_LOADING ? VISIBLE : GONE);
        failView.setVisibility(state == LoadState.STATE_FAIL ? VISIBLE : GONE);
        endView.setVisibility(state == LoadState.STATE_END ? VISIBLE : GONE);
    }

    public interface RetryListener {
        void onRetry();
    }
}
