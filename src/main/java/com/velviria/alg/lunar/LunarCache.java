/*
 * Holds two static maps shared across the package: Lunar objects by numeric key, and those keys by
 * string name.
 */
package com.velviria.alg.lunar;

import java.util.HashMap;
import java.util.Map;

public class LunarCache {
	protected static HashMap<Long,Lunar> lunarsByKey = new HashMap<Long, Lunar>();
	protected static Map<String, Long> keysByName = new HashMap<String, Long>();

}
