package com.lanvovo.dashi.home.dashi.mine.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getDaShiMineData, parsed by Gson; no caller reads its fields yet.
 */
public class DaShiMineDataModel implements Serializable {
}
