package com.lanvovo.dashi.service.home;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getHomeTopResource, parsed by Gson; no caller reads its fields yet.
 */
public class HomeTopResourceModel implements Serializable {
}
