/*
 * Enumerates seventeen tool types; inserting or reordering constants changes every later
 * constant's ordinal.
 */
package com.lanvovo.dashi.live.room.enums;

public enum RoomToolTypeEnum
{
	TAKE_CAMERA,
	CHOOSE_GALLERY,
	FOLLOW_CARD,
	REWARD,
	SERVER_RECOMMEND,
	BA_ZI_PAI_PAN,
	ZI_WEI_PAI_PAN,
	SET_FORBID_TYPE,
	EMOTION,
	TAROT,
	MIC,
	CAMERA,
	CHANGE_CAMERA,
	BEAUTIFY,
	SHARE,
	ATTACHMENT_PK,
	LIVE_MANAGE
}
