package com.lanvovo.dashi.live.room.bazi.model;

import java.io.Serializable;

/**
 * The bazi (eight characters) analysis of a birth date.
 */
public class BaziDetailModel implements Serializable {
}
