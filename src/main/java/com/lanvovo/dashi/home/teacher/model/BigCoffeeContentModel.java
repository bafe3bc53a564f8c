package com.lanvovo.dashi.home.teacher.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getBigCoffeeContent, parsed by Gson; no caller reads its fields yet.
 */
public class BigCoffeeContentModel implements Serializable {
}
