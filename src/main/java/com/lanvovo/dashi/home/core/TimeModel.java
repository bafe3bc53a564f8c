package com.lanvovo.dashi.home.core;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getServerTime, parsed by Gson; no caller reads its fields yet.
 */
public class TimeModel implements Serializable {
}
