package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;

/**
 * Container of a page's content that shows one of four states: the content (its own children),
 * loading, error (tap to retry) or empty.
 */
public class StatusView extends FrameLayout {

    private View loadingView;
    private TextView errorView;
    private TextView emptyView;
    private OnClickListener retryListener;
    private View customEmptyView;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    public void showLoading() {
        show(getLoadingView());
    }

    public void showError() {
        show(getErrorView());
    }

    public void showEmpty() {
        show(getEmptyView());
    }

    /** The error state with its own text. */
    public void showError(CharSequence text) {
        getErrorView();
        errorView.setText(text);
        show(errorView);
    }

    /** The empty state with its own text. */
    public void showEmpty(CharSequence text) {
        if (emptyView == null && customEmptyView != null) {
            TextView textView = customEmptyView.findViewById(R.id.base_empty_text);
            if (textView != null) {
                textView.setText(text);
            }
            show(customEmptyView);
            return;
        }
        getEmptyView();
        emptyView.setText(text);
        show(emptyView);
    }

    /**
     * Puts a layout of its own in place of the empty state; its TextView with id base_empty_text,
     * if any, shows text.
     */
    public void addEmptyView(int layoutId, ViewGroup.LayoutParams params, CharSequence text) {
        if (emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
        if (customEmptyView != null) {
            removeView(customEmptyView);
        }
        customEmptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        TextView textView = customEmptyView.findViewById(R.id.base_empty_text);
        if (textView != null && text != null) {
            textView.setText(text);
        }
        addView(customEmptyView, params);
        show(customEmptyView);
    }

    public void showContent() {
        show(null);
    }

    /** Ends the loading state: the content shows again (another state stays). */
    public void hideLoading() {
        if (loadingView != null && loadingView.getVisibility() == VISIBLE) {
            show(null);
        }
    }

    /**
     * Shows the given state view, or the content when it is null.
     */
    private void show(@Nullable View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == errorView || child == emptyView
                    || child == customEmptyView;
            if (stateView == null) {
                child.setVisibility(isState ? GONE : VISIBLE);
            } else {
                child.setVisibility(child == stateView ? VISIBLE : GONE);
            }
        }
    }

    private View getLoadingView() {
        if (loadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            loadingView = progressBar;
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return loadingView;
    }

    private View getErrorView() {
        if (errorView == null) {
            errorView = createTextView(R.string.base_status_error);
            errorView.setOnClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            });
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return errorView;
    }

    private View getEmptyView() {
        if (customEmptyView != null && emptyView == null) {
            return customEmptyView;
        }
        if (emptyView == null) {
            emptyView = createTextView(R.string.base_status_empty);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return emptyView;
    }

    private TextView createTextView(int textRes) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(textRes);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }
}
