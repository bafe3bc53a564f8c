/*
 * A variant of the slide-up drawer that inflates the same box layout as its parent but leaves the
 * dim mask colorless, so only the panel shows while the mask still catches touches.
 */
package com.lanvovo.dashi.reward.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.reward.R;

/**
 * desc: 金票抽屉
 */
public class IngotDrawer extends ToolBoxDrawer {

    public IngotDrawer(@NonNull Context context) {
        this(context, null, 0);
    }

    public IngotDrawer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IngotDrawer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.reward_ingot_box_view, this, true);
    }

    @Override
    protected void bindViews(View root) {
        super.bindViews(root);
        // This runs inside the parent constructor through init(), so dimMask is already bound
        // here; color 0 is fully transparent ARGB.
        dimMask.setBackgroundColor(0);
    }
}
