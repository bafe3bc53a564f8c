package com.lanvovo.dashi.service.live;

import java.io.Serializable;

/**
 * The server's answer when a live's details are asked for by its live id.
 */
public class LiveInfoResponseModel implements Serializable {
}
