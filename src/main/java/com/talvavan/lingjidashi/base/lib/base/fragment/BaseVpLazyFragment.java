package com.talvavan.lingjidashi.base.lib.base.fragment;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * A page of a ViewPager that loads its data only when it is first shown. BaseFragmentAdapter
 * resumes only the current page, so the first resume is the first time the page is seen.
 */
public abstract class BaseVpLazyFragment extends BaseLingJiFragment {

    private boolean lazyLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
            lazyLoad();
        }
        onFragmentVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentInvisible();
    }

    /**
     * Each time the page comes on screen (it is resumed as the pager's current page).
     */
    public void onFragmentVisible() {
    }

    /**
     * Each time the page leaves the screen.
     */
    public void onFragmentInvisible() {
    }

    /**
     * Runs once, the first time the page is shown.
     */
    public void onLazyLoad() {
    }

    /**
     * Same moment as onLazyLoad, for pages that use this name.
     */
    public void lazyLoad() {
    }

    public boolean isLazyLoaded() {
        return lazyLoaded;
    }
}
