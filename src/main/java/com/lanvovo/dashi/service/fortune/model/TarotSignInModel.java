package com.lanvovo.dashi.service.fortune.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getTarotSignIn, HomeRequestBuilder.getTarotSignInStatus, parsed by Gson; no caller reads its fields yet.
 */
public class TarotSignInModel implements Serializable {
}
