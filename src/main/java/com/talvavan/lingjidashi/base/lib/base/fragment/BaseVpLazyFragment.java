package com.talvavan.lingjidashi.base.lib.base.fragment;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * A page of a ViewPager that loads its data only when it is first shown. BaseFragmentAdapter
 * resumes only the current page, so the first resume is the first time the page is seen.
 */
public abstract class BaseVpLazyFragment extends BaseLingJiFragment {

    private boolean lazyLoaded;

    @Override
    public void onViewCreated(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isLazyLoadEnabled() && !lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
            lazyLoad();
        }
    }

    /**
     * A page that returns false loads as soon as its view is made, not on its first showing.
     */
    public boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * A page that returns true loads again each time it comes back on screen.
     */
    public boolean isReloadOnVisible() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
            lazyLoad();
        } else if (isReloadOnVisible()) {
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
