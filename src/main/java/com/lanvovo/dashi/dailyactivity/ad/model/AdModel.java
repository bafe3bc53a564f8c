package com.lanvovo.dashi.dailyactivity.ad.model;

import java.io.Serializable;

/**
 * An advert the server answers for a screen.
 */
public class AdModel implements Serializable {
}
