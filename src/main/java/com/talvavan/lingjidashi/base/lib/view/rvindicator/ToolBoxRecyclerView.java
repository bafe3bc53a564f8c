package com.talvavan.lingjidashi.base.lib.view.rvindicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the live room's tool box.
 */
public class ToolBoxRecyclerView extends RecyclerView {

    public ToolBoxRecyclerView(Context context) {
        super(context);
    }

    public ToolBoxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolBoxRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
