package com.lanvovo.dashi.live.room.ui.component.base;

import android.content.Intent;

/**
 * Room UI component addressed by tag; boolean callbacks return true when the event is consumed.
 */
public interface RoomComponent {

    RoomComponent findComponent(String tag);

    void dispatchVisibilityChanged(boolean isVisible);

    void addComponent(RoomComponent component);

    String getTag();

    void removeComponent(RoomComponent component);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onBackPressed();
}
