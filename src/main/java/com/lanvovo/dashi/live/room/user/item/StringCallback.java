package com.lanvovo.dashi.live.room.user.item;

/**
 * Handed a value picked from a list (for the online users, the uid of the user tapped).
 */
public interface StringCallback<T> {

    void onCallback(T value);
}
