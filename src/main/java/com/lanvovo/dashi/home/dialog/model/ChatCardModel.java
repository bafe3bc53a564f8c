package com.lanvovo.dashi.home.dialog.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getChatCard, parsed by Gson; no caller reads its fields yet.
 */
public class ChatCardModel implements Serializable {
}
