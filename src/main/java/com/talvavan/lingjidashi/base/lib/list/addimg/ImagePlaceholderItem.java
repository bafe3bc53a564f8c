package com.talvavan.lingjidashi.base.lib.list.addimg;

/**
 * The "add image" slot of an image grid; knows how many more images may be added.
 */
public class ImagePlaceholderItem {
    private int placeholderCount;

    public ImagePlaceholderItem(int placeholderCount) {
        this.placeholderCount = placeholderCount;
    }

    /** How many images may still be added. */
    public int getPlaceholderCount() {
        return placeholderCount;
    }

    /** Sets how many images may still be added. */
    public void addPlaceholderItems(int placeholderCount) {
        this.placeholderCount = Math.max(0, placeholderCount);
    }
}
