package com.talvavan.lingjidashi.base.lib;

import androidx.lifecycle.ViewModel;

/**
 * How many pictures a page takes and how many are chosen already, shared by the page and its
 * picture slots; the slots ask the gallery for no more than the pictures still open.
 */
public class SelectPicViewModel extends ViewModel {

    private int count;
    private int selectedCount;

    /**
     * The number of pictures the page takes.
     */
    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selectedCount > this.count) {
            selectedCount = this.count;
        }
    }

    /**
     * The number of pictures chosen so far.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = Math.max(0, Math.min(selectedCount, count));
    }

    /**
     * How many more pictures can be chosen.
     */
    public int getSelectCount() {
        return count - selectedCount;
    }
}
