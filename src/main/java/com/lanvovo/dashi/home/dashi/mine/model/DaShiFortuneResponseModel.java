package com.lanvovo.dashi.home.dashi.mine.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getDaShiFortune, parsed by Gson; no caller reads its fields yet.
 */
public class DaShiFortuneResponseModel implements Serializable {
}
