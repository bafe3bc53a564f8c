package com.lanvovo.dashi.home.tarot.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getTarotHttp, parsed by Gson; no caller reads its fields yet.
 */
public class TarotHttpModel implements Serializable {
}
