package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;

/**
 * The search entry of the top bars: a rounded box with a hint; tapping it starts a search.
 */
public class CommonSearchBar extends FrameLayout {

    public interface OnSearchBarEventListener {
        void onSearchClick();

        void onSearchCancel();
    }

    @LayoutRes
    private final int layoutRes;
    private OnSearchBarEventListener eventListener;

    public CommonSearchBar(Context context) {
        this(context, 0);
    }

    public CommonSearchBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.layoutRes = 0;
        initView();
    }

    /**
     * With a layout resource the bar shows that layout; call initView() to inflate it.
     */
    public CommonSearchBar(Context context, @LayoutRes int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
        if (layoutRes == 0) {
            initView();
        }
    }

    /** Builds the bar's content. */
    public void initView() {
        removeAllViews();
        if (layoutRes != 0) {
            LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
        } else {
            TextView hint = new TextView(getContext());
            hint.setText(R.string.base_search_hint);
            hint.setTextColor(0xFF999999);
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            hint.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            hint.setPadding(padding, 0, padding, 0);
            hint.setBackgroundResource(R.drawable.base_ui_search_bg);
            int height = (int) (32 * getResources().getDisplayMetrics().density);
            addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.CENTER_VERTICAL));
        }
        setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onSearchClick();
            }
        });
    }

    public void setEventListener(OnSearchBarEventListener listener) {
        this.eventListener = listener;
    }
}
