package com.talvavan.lingjidashi.base.lib.viewcontroller;

import android.support.v4.view.PagerAdapter;

/**
 * Declares no members; subclasses implement every PagerAdapter method themselves.
 */
public abstract class ViewControllerPageAdapter extends PagerAdapter {
}
