package com.talvavan.lingjidashi.base.lib.view.bottomsheet.model;

/**
 * A divider row of a sheet's list, with its height in dp.
 */
public class DividerModel {
    private final int heightDp;

    public DividerModel(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeightDp() {
        return heightDp;
    }
}
