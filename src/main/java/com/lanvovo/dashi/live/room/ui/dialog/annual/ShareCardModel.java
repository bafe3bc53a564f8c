package com.lanvovo.dashi.live.room.ui.dialog.annual;

import java.io.Serializable;

/**
 * A share card of the annual event.
 */
public class ShareCardModel implements Serializable {
}
