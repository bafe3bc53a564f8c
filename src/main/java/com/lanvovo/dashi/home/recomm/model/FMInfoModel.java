package com.lanvovo.dashi.home.recomm.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getFmInfo, parsed by Gson; no caller reads its fields yet.
 */
public class FMInfoModel implements Serializable {
}
