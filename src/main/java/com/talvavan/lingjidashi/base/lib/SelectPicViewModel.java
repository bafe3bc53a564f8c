package com.talvavan.lingjidashi.base.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * How many pictures a page takes and how many are chosen already, shared by the page and its
 * picture slots; the slots ask the gallery for no more than the pictures still open.
 */
public class SelectPicViewModel extends ViewModel {

    private int count;
    private int selectedCount;
    private final MutableLiveData<Integer> picCount = new MutableLiveData<>();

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

    /**
     * removed pictures were taken away from the chosen ones; getPicCount() tells the new number.
     */
    public void notifyPicCountChanged(int removed) {
        setSelectedCount(selectedCount - removed);
        picCount.setValue(selectedCount);
    }

    /**
     * The number of chosen pictures after each notifyPicCountChanged.
     */
    public LiveData<Integer> getPicCount() {
        return picCount;
    }
}
