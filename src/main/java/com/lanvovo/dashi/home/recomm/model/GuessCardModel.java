package com.lanvovo.dashi.home.recomm.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getGuessCards, parsed by Gson; no caller reads its fields yet.
 */
public class GuessCardModel implements Serializable {
}
