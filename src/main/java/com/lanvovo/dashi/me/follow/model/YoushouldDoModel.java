package com.lanvovo.dashi.me.follow.model;

import java.io.Serializable;

/**
 * The "you should do" row of the follow page (the row carries no data of its own).
 */
public class YoushouldDoModel implements Serializable {
}
