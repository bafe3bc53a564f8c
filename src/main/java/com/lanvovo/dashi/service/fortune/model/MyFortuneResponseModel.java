package com.lanvovo.dashi.service.fortune.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getMyFortune, parsed by Gson; no caller reads its fields yet.
 */
public class MyFortuneResponseModel implements Serializable {
}
