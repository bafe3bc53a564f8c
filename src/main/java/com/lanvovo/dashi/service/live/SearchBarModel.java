package com.lanvovo.dashi.service.live;

/**
 * The search bar row at the top of the home lists.
 */
public class SearchBarModel {
}
