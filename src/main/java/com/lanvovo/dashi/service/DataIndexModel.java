/*
 * Immutable-looking pair of a value of any type and an integer position, with getters and no
 * setters.
 */
package com.lanvovo.dashi.service;

public class DataIndexModel<T> {
    private T data;
    private int index;

    public DataIndexModel(T data, int index) {
        this.data = data;
        this.index = index;
    }

    public T getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }
}
