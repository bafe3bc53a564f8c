package com.lanvovo.dashi.home.dialog.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getOnlineAnswer, parsed by Gson; no caller reads its fields yet.
 */
public class OnlineAnswerModel implements Serializable {
}
