package com.talvavan.lingjidashi.base.lib.list.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.talvavan.lingjidashi.base.R;

/**
 * The pull-to-refresh header of the lists: a spinner and a line telling the pull state.
 */
public class LRefreshHeader extends FrameLayout implements RefreshHeader {
    private final LinearLayout container;
    private final ProgressBar progressBar;
    private final TextView stateText;

    public LRefreshHeader(Context context) {
        this(context, null);
    }

    public LRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) (60 * getResources().getDisplayMetrics().density);
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        int spinner = (int) (18 * getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        container.addView(progressBar, new LinearLayout.LayoutParams(spinner, spinner));

        stateText = new TextView(context);
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        stateText.setTextColor(0xFF999999);
        stateText.setText(R.string.base_refresh_pull_down);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = spinner / 2;
        container.addView(stateText, lp);
    }

    /** The row holding the spinner and the text; pages colour its background. */
    public View getContainer() {
        return container;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                progressBar.setVisibility(GONE);
                stateText.setText(R.string.base_refresh_release);
                break;
            case Refreshing:
                progressBar.setVisibility(VISIBLE);
                stateText.setText(R.string.base_refresh_refreshing);
                break;
            case RefreshFinish:
                progressBar.setVisibility(GONE);
                stateText.setText(R.string.base_refresh_finish);
                break;
            default:
                progressBar.setVisibility(GONE);
                stateText.setText(R.string.base_refresh_pull_down);
                break;
        }
    }
}
