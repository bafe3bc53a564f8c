package com.lanvovo.dashi.livestream.model;

/**
 * A teacher invites the user to a voice call.
 */
public class IMInviteUserVocModel extends IIMBaseModel {
}
