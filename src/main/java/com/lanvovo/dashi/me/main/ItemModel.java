/*
 * Holds one int, set once in the constructor and read-only afterwards.
 */
package com.lanvovo.dashi.me.main;

public class ItemModel {
    private int itemValue;

    public ItemModel(int itemValue) {
        this.itemValue = itemValue;
    }

    public int getItemValue() {
        return itemValue;
    }
}
