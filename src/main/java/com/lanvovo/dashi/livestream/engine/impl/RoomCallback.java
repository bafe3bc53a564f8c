package com.lanvovo.dashi.livestream.engine.impl;

/**
 * Callback an audio room engine reports room changes to.
 */
public interface RoomCallback {
}
