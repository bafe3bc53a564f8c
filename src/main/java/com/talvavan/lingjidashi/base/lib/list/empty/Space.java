package com.talvavan.lingjidashi.base.lib.list.empty;

import androidx.annotation.ColorRes;

import com.talvavan.lingjidashi.base.R;

/**
 * A divider row of the lists (see SpaceViewBinder), filled with a color resource.
 */
public class Space {
    @ColorRes
    private final int dividerColor;

    public Space() {
        this(R.color.base_list_divider);
    }

    public Space(@ColorRes int dividerColor) {
        this.dividerColor = dividerColor;
    }

    @ColorRes
    public int getDividerColor() {
        return dividerColor;
    }
}
