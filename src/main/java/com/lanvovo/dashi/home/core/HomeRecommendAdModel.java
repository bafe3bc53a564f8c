package com.lanvovo.dashi.home.core;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getHomeRecommendAd, parsed by Gson; no caller reads its fields yet.
 */
public class HomeRecommendAdModel implements Serializable {
}
