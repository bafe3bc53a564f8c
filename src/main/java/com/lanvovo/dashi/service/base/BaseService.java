/*
 * Static helper that asks the given BaseLingJiActivity to show a fragment, always passing 0 as the
 * second argument to showFragment.
 */
package com.lanvovo.dashi.service.base;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

import me.yokeyword.fragmentation.ISupportFragment;

public class BaseService {

    public static void openFragment(BaseLingJiActivity content, ISupportFragment fragment) {
        content.showFragment(fragment, 0);
    }
}
