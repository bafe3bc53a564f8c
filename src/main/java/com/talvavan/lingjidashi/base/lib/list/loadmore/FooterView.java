package com.talvavan.lingjidashi.base.lib.list.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;

/**
 * List footer on a light background: one of wait (tap to load more), loading, failed (tap to
 * retry) and end, after LoadState.
 */
public class FooterView extends FrameLayout {

    private View waitView;
    private View loadingView;
    private View failView;
    private View endView;
    private OnLoadMoreListener.LoadMoreCallback loadMoreListener;
    private RetryListener retryListener;

    public FooterView(@NonNull Context context) {
        this(context, null);
    }

    public FooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_footer_view_layout, this);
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

    public void setLoadMoreListener(OnLoadMoreListener.LoadMoreCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * MoreModel statuses use the LoadState values.
     */
    public void setStatus(int status) {
        setState(status);
    }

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
