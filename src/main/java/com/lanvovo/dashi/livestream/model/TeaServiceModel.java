package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * A message of a live room.
 */
public class TeaServiceModel implements Serializable {
}
