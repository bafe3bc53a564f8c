package com.lanvovo.dashi.livestream.model.callinstruct;

/**
 * The call is connected.
 */
public class IMVocConnectedModel extends IMCallInstructModel {

}
