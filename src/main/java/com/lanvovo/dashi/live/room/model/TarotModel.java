package com.lanvovo.dashi.live.room.model;

import java.io.Serializable;

/**
 * A tarot card of the room's tarot reading.
 */
public class TarotModel implements Serializable {
}
