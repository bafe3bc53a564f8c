package com.lanvovo.dashi.me.follow.model;

import java.io.Serializable;

/**
 * A recommended teacher row of the follow page (the row carries no data of its own).
 */
public class RecommendModel implements Serializable {
}
