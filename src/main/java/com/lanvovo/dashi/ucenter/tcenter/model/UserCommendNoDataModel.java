package com.lanvovo.dashi.ucenter.tcenter.model;

/**
 * The "no content yet" row of a user's home page.
 */
public class UserCommendNoDataModel {
}
