/*
 * Callback that takes the position and data of a clicked item.
 */
package com.lanvovo.dashi.message;

public interface IMessageItemClick<T> {

    void onItemClick(int position, T data);
}
