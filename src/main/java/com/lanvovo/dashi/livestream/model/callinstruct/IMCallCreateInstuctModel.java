package com.lanvovo.dashi.livestream.model.callinstruct;

/**
 * A call was created.
 */
public class IMCallCreateInstuctModel extends IMCallInstructModel {

}
