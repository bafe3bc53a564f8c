package com.lanvovo.dashi.livestream.model;

/**
 * What the steps of entering a room hand on to each other: the user entering and the result of
 * the IM login into the room's group.
 */
public class LoginFlowModel {

    public IMSendUserModel userInfo;

    public IMResultModel imRsult;
}
