package com.lanvovo.dashi.live.room.model;

import java.io.Serializable;

/**
 * The result of the annual event for the user.
 */
public class AnnualResultModel implements Serializable {
}
