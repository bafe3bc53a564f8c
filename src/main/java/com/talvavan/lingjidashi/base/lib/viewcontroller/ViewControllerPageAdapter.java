/*
 * An empty abstract PagerAdapter base; subclasses supply all paging behaviour.
 */
package com.talvavan.lingjidashi.base.lib.viewcontroller;

import androidx.viewpager.widget.PagerAdapter;

public abstract class ViewControllerPageAdapter extends PagerAdapter {
}
