package com.lanvovo.dashi.livestream.model;

/**
 * A message of a live room.
 */
public class IMFollowUserModel extends IIMBaseModel {
}
