package com.lanvovo.dashi.wishtree.util

/**
 * Defines the string keys for the wish tree tip and help display states.
 */
object WishTreeKeys {
    const val TIP_SHOW = "wish_tree_tip_show"
    const val HELP_SHOW = "wish_tree_help_show"
}
