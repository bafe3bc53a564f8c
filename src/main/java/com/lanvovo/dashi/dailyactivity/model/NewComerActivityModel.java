package com.lanvovo.dashi.dailyactivity.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getNewComerActivity, parsed by Gson; no caller reads its fields yet.
 */
public class NewComerActivityModel implements Serializable {
}
