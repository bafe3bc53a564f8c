package com.lanvovo.dashi.home.tarot.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.postScBatchOrder, parsed by Gson; no caller reads its fields yet.
 */
public class ScBatchOrderModel implements Serializable {
}
