package com.lanvovo.dashi.home.recomm.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getPopular, parsed by Gson; no caller reads its fields yet.
 */
public class PopularModel implements Serializable {
}
