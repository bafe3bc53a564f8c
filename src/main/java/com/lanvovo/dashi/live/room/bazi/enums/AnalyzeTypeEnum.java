package com.lanvovo.dashi.live.room.bazi.enums;

/**
 * Whose bazi the live bazi page analyses: the one a teacher sent in the room, or the user's own.
 */
public enum AnalyzeTypeEnum {
    BA_ZI,
    BA_ZI_USER
}
