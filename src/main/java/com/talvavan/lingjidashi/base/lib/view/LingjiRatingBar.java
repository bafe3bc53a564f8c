package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The star rating shown on teachers' rows; display only. It is a MaterialRatingBar, since the rows
 * of the older list binders take the same view as one.
 */
public class LingjiRatingBar extends MaterialRatingBar {

    public LingjiRatingBar(Context context) {
        this(context, null);
    }

    public LingjiRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public LingjiRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIsIndicator(true);
    }
}
